/*
 * Handles bitmaps and external-storage files: it crops images to a bordered circle, copies assets
 * onto the storage root, saves bitmaps as JPEG, and decodes assets with density-based
 * down-sampling. Each storage method checks isSdcardMounted first and builds paths with
 * getSdcardPath. loadAssetBitmap shares the cached screen density held in ScreenMetrics.
 */
package com.ralraren.mdy.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageFileUtils {

	/**
	 * Crops the largest centred square and paints it inside a circle. For a 300x200 input, roundPx
	 * is 100, clip is 50, src is (50,0,250,200), and the output is 200x200.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dstLeft, dstTop, dstRight, dstBottom;
		if (width <= height) {
			// Integer division happens before the float conversion, so an odd width of 301 gives a
			// radius of 150.
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dstLeft = 0;
			dstTop = 0;
			dstRight = width;
			dstBottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dstLeft = 0;
			dstTop = 0;
			dstRight = height;
			dstBottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		final Rect dst = new Rect((int) dstLeft, (int) dstTop, (int) dstRight,
				(int) dstBottom);
		paint.setAntiAlias(true);

		// Clears the canvas to fully transparent so that pixels outside the circle stay empty.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawCircle(roundPx, roundPx, roundPx, paint);

		// SRC_IN keeps the source bitmap only where the circle was drawn, which makes the mask.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);

		Paint borderPaint = new Paint();
		borderPaint.setColor(0xFFFFFFFF);
		borderPaint.setAntiAlias(true);
		borderPaint.setStrokeWidth(4);
		borderPaint.setStyle(Paint.Style.STROKE);
		// The radius is reduced by half of the 4-pixel stroke so the white ring stays inside the
		// output.
		canvas.drawCircle(roundPx, roundPx, roundPx - 2, borderPaint);
		return output;
	}

	public static String getSdcardPath(String imgName) {
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + imgName;
	}

	public static boolean isSdcardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns false when storage is not mounted, the target already exists, or an IOException
	 * occurs. Returns true after copying the asset byte for byte.
	 */
	public static boolean copyAssetToSdcard(Context ctx, String imgName) {
		if (isSdcardMounted()) {
			if (isSdcardMounted()) {
				String sdcardPath = getSdcardPath(imgName);
				if (new File(sdcardPath).exists()) {
					return false;
				}
			}
			try {
				InputStream inputStream = ctx.getAssets().open(imgName);
				int size = inputStream.available();
				File targetFile = new File(getSdcardPath(imgName));
				if (!targetFile.exists()) {
					targetFile.createNewFile();
					FileOutputStream fileOutputStream = new FileOutputStream(
							targetFile, true);
					byte[] buf = new byte[size];
					int total = 0;
					// Loops because a single read may return fewer bytes than requested.
					while (total < size) {
						total += inputStream.read(buf, total, size - total);
					}
					fileOutputStream.write(buf, 0, size);
					inputStream.close();
					fileOutputStream.close();
					return true;
				}
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	/**
	 * Writes JPEG at quality 50 and creates missing directories. Returns true only when compress
	 * succeeds.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path,
			String fileName) {
		if (!isSdcardMounted()) {
			return false;
		}
		File directory = new File(path);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File file = new File(path, fileName);
		FileOutputStream fileOutputStream = null;
		boolean createNewFile = false;
		try {
			fileOutputStream = new FileOutputStream(file);
			if (bitmap != null
					&& bitmap.compress(Bitmap.CompressFormat.JPEG, 50,
							fileOutputStream)) {
				fileOutputStream.flush();
				createNewFile = true;
			}
		} catch (FileNotFoundException e) {
			// Removes a partly written file so that a failed save does not leave a broken image.
			file.delete();
			e.printStackTrace();
		} catch (IOException e) {
			file.delete();
			e.printStackTrace();
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return createNewFile;
	}

	public static Bitmap loadAssetBitmap(Context context, String imgName) {
		AssetManager assetManager = context.getResources().getAssets();
		Bitmap bitmap = null;
		try {
			// Caches the display density in ScreenMetrics the first time, and later calls reuse
			// it.
			if (ScreenMetrics.density == 0f) {
				ScreenMetrics.density = context.getResources()
						.getDisplayMetrics().density;
			}
			float density = ScreenMetrics.density;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Truncated to an int: density 1 gives 3, 1.5 gives 2, and 2 or 3 gives 1. A value of
			// 0 is treated by BitmapFactory as 1.
			opts.inSampleSize = (int) (3 / density);
			InputStream istr = assetManager.open(imgName);
			bitmap = BitmapFactory.decodeStream(istr, null, opts);
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;

	}

}
