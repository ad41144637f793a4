/*
 * Describes one service tile: an icon key, a display name and a class passed in as activityClass.
 * getIcon loads the image from assets under service/, e.g. icon "map" loads "service/map.png".
 * Unlike most entities here, it is not Serializable.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralraren.mdy.common.util.ImageFileUtils;

public class ServiceEntity {
	
	public String icon;
	public String name;
	public Class mclass;
	
	public Bitmap getIcon(Context context) {
		String path = "service/" + icon + ".png";
		return ImageFileUtils.loadAssetBitmap(context, path);
	}

	public ServiceEntity(String icon, String name, Class activityClass) {
		super();
		this.icon = icon;
		this.name = name;
		mclass = activityClass;
	}

	@Override
	public String toString() {
		return "ServiceEntity [icon=" + icon + ", name=" + name + "]";
	}
	
}
