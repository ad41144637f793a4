/*
 * Full-screen viewer for one image whose path arrives in the intent_string extra. It loads that
 * image into a zoomable view and closes when the image is tapped. The download button saves the
 * bitmap on screen to a folder on external storage. The saved flag blocks repeat saves once a save
 * has succeeded.
 */
package com.ralraren.mdy.module.touchimage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.module.main.BaseActivity;

import java.io.File;

public class TouchImageActivity extends BaseActivity {

	String imagePath;
	private UrlTouchImageView imageView;
	private ImageView downloadIcon;
	boolean saved;

	public TouchImageActivity() {
		super();
		this.saved = false;
	}

	public void TouchImageClick(View view) {
		switch (view.getId()) {
		// 图片下载
		case R.id.downLayout: {
			if (!saved) {
				Bitmap image = ((BitmapDrawable) imageView.getImageView().getDrawable()).getBitmap();
				// The file name is the text after the last '/', so a/b/photo.jpg gives photo.jpg,
				// and a path with no '/' is used whole.
				String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
				boolean isSaved = false;
				if (ImageFileUtils.isSdcardMounted()) {
					File saveDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "zhangshang");
					if (!saveDirectory.exists()) {
						saveDirectory.mkdir();
					}
					isSaved = ImageFileUtils.saveBitmap(image, saveDirectory.getAbsolutePath(), fileName);
				}
				// On success the icon changes and the file is handed to the media scanner. On
				// failure saved stays false, so the user can try again.
				if (isSaved) {
					String message = "图片已成功保存到  " + PhotoUtils.getAppDirectoryPath(fileName);
					this.showToast(message);
					saved = true;
					downloadIcon.setImageResource(R.drawable.zm_download_icon2);
					PhotoUtils.scanMediaFile(this, fileName);
				} else {
					this.showToast("图片保存失败");
				}
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.touch_image_activity);
		this.getSupportActionBar().hide();

		this.imageView = (UrlTouchImageView) this.findViewById(R.id.touchImage);
		this.downloadIcon = (ImageView) this.findViewById(R.id.downIcon);
		this.imagePath = this.getIntent().getStringExtra("intent_string");
		if (TextUtils.isEmpty(imagePath)) {
			this.showToast("无效的图片路径");
			this.finish();
			// finish does not end onCreate, so this return keeps the empty path from reaching
			// loadImage.
			return;
		}

		this.imageView.loadImage(imagePath);
		// This goes through ZoomableImageView.setOnClickListener, which only stores the listener
		// in its clickListener field.
		this.imageView.getImageView().setOnClickListener(new CloseClickListener(this));
	}
}
