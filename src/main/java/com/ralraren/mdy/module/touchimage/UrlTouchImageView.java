/*
 * RelativeLayout that hosts one ZoomableImageView filling it and loads an image into it from a URL
 * with the app's shared image loader. Both constructors build the child, so the view works whether
 * it is created in code or inflated from a layout, as in TouchImageActivity.
 */
package com.ralraren.mdy.module.touchimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralraren.mdy.NetworkManager;

public class UrlTouchImageView extends RelativeLayout {

	protected ZoomableImageView zoomView;
	protected Context context;

	public UrlTouchImageView(Context context) {
		super(context);
		this.context = context;
		initImageView();
	}

	public UrlTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initImageView();
	}

	private void initImageView() {
		this.zoomView = new ZoomableImageView(this.context);
		// The zoom view fills both dimensions.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		this.zoomView.setLayoutParams(params);
		this.addView(this.zoomView);
	}

	/**
	 * Exposes the child so callers can attach listeners or read its drawable, as
	 * TouchImageActivity does when saving.
	 */
	public final ZoomableImageView getImageView() {
		return this.zoomView;
	}

	public final void loadImage(String url) {
		this.zoomView.setImageUrl(url, NetworkManager.getInstance().getImageLoader());
	}
}
