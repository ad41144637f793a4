package com.ralraren.mdy.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size is read once, from the first context passed, and then cached. Later calls ignore
 * their context, so a rotation after the first call does not change the values.
 */
public final class ScreenMetrics {

	// [width, height]
	static int screenSize[];
	/**
	 * Stays 0 until ImageFileUtils.loadAssetBitmap copies it from the display metrics.
	 */
	static float density;

	/**
	 * Obtain screen width in pixels
	 * 
	 * @param ctx
	 *            context used to load configuration information
	 * @return screen width in pixels
	 */
	public static int getScreenWidth(Context ctx) {
		if (screenSize == null) {
			loadScreenSize(ctx);
		}
		return screenSize[0];
	}

	/**
	 * Obtain screen height in pixels
	 * 
	 * @param ctx
	 *            context used to load configuration information
	 * @return screen height in pixels
	 */
	public static int getScreenHeight(Context ctx) {
		if (screenSize == null) {
			loadScreenSize(ctx);
		}
		return screenSize[1];
	}

	private static void loadScreenSize(Context ctx) {
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		screenSize = new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
