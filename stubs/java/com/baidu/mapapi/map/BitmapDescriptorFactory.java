// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory: makes marker icons from bitmaps and
// drawable resources.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {
	private static Context context;

	/** Resources are read through the context of the last MapView made. */
	static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor(bitmap);
	}

	public static BitmapDescriptor fromResource(int resId) {
		// Here a MapView must be made first, else context is null.
		return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resId));
	}
}
