/*
 * Covers the profile-photo flow. A picker dialog leads to the camera, which writes to a fixed file
 * from getPhotoFile, or to the gallery. The result is then cropped, saved, made visible to media
 * scanning, or decoded at reduced size. The camera, gallery and crop intents come back to the
 * Activity's onActivityResult with codes 10101, 10102 and 10103. The camera path and savePhoto
 * point at the same folder and file name, so a save overwrites the captured photo.
 */
package com.ralraren.mdy.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ralraren.mdy.R;

import java.io.File;

public final class PhotoUtils {
	
	/**
	 * Aims for about 4 million pixels. 4000x3000 gives ratio 3, sqrt about 1.73, ceil 2, so 2.
	 * 20000x20000 gives ratio 100, sqrt 10, which is above 8, so it rounds up to the next multiple
	 * of 8, which is 16.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options) {
		final double areaRatio = (double) options.outWidth * options.outHeight / 4000000d;
		int inSampleSize = (int) Math.ceil(Math.sqrt(areaRatio));
		if (inSampleSize > 8) {
			return (inSampleSize + 7) / 8 * 8;
		}
		int powerOfTwo = 1;
		// Rounds up to a power of two: 3 becomes 4, and 5 becomes 8.
		while (powerOfTwo < inSampleSize) {
			powerOfTwo = powerOfTwo << 1;
		}
		return powerOfTwo;
	}

	public static File getPhotoFile() {
		File folder = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath(), "zhangshang");
		return new File(folder.getAbsolutePath() + File.separator + "mdy_photo.jpg");
	}

	public static String getAppDirectoryPath(String folderPath) {
		File folder = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath(), "zhangshang");
		if (!folder.exists()) {
			// Creates only the base folder; the returned sub-path itself may not exist.
			folder.mkdir();
		}
		folder = new File(folder.getAbsolutePath(), folderPath);
		return folder.getAbsolutePath();
	}

	public static void showPickDialog(Activity activity) {
		String state = Environment.getExternalStorageState();
		// The camera and gallery flows need external storage, so without it only a toast appears.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String title = activity.getString(R.string.tip_get_profile_photo);
			String[] options = activity.getResources().getStringArray(
					R.array.profile_photo_dialog_items);
			DialogUtils.showListDialog(activity, title, options,
					new PhotoPickClickListener(activity));
		} else {
			Toast.makeText(activity, R.string.tip_no_external_storage,
					Toast.LENGTH_SHORT).show();
		}
	}

	public static void cropImage(Activity activity, Uri data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// Asks the cropper for a 1:1 crop at 150x150 pixels. Because return-data is true, the
		// result Intent carries the bitmap itself.
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent,
				10103);
	}

	public static void scanMediaFile(Activity context, String fileName) {
		// From KITKAT on, scans the single path under the app folder. Older versions broadcast
		// ACTION_MEDIA_MOUNTED for the whole folder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			MediaScannerConnection.scanFile(
					context,
					new String[] { PhotoUtils
							.getAppDirectoryPath(fileName) },
					null, new MediaScanListener());
		} else {
			final File photoDir = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath(),
					"zhangshang");
			final String uriPath = "file://" + photoDir.getAbsolutePath();
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse(uriPath)));
		}
	}

	public static void savePhoto(final Bitmap photo) {
		final File profilePath = new File(Environment
				.getExternalStorageDirectory().getAbsolutePath(),
				"zhangshang");
		// Writes to the same file that getPhotoFile names and ignores the boolean result.
		ImageFileUtils.saveBitmap(photo, profilePath.getAbsolutePath(),
				"mdy_photo.jpg");
	}

	public static final Bitmap decodeSampledBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and returns a null bitmap, which is then used
		// to pick the sample size.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options);
		options.inJustDecodeBounds = false;

		try {
			// If the full decode runs out of memory, the null from the first pass is returned.
			bitmap = BitmapFactory.decodeFile(filePath, options);
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

	public static void takePhoto(Activity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The parent folder must exist before the camera app is told to write into it.
		getPhotoFile().getParentFile().mkdirs();
		Uri photoPath = Uri.fromFile(getPhotoFile());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoPath);
		activity.startActivityForResult(intent,
				10101);
	}

	public static void pickFromGallery(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent,
				10102);
	}

}
