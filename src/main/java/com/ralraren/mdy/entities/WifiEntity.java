/*
 * Holds one free-WiFi location as strings, including two separate latitude/longitude pairs, and
 * supplies its map marker bitmaps. Both icon getters load a fixed asset path through
 * ImageFileUtils, so every instance gets the same checked and normal markers.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralraren.mdy.common.util.ImageFileUtils;

/**
 * 免费wifi模型
 */
public class WifiEntity extends BaseListResult<WifiEntity> {

	private static final long serialVersionUID = 2417883709657485774L;

	public String name;	//名称
	public String intro; //介绍
	public String address; //地址
	public String google_lat; //谷歌纬度
	public String google_lon; //谷歌经度
	public String baidu_lat; //百度纬度
	public String baidu_lon; //百度经度
	public String province; //省份
	public String city; //城市
	public String distance; //距离

	/**
	 * Bitmap for the selected state of the marker. It is read from assets on each call, because
	 * this class keeps no copy.
	 */
	public Bitmap getMapIconChecked(Context context) {
		return ImageFileUtils.loadAssetBitmap(context, getMapIconCheckedAssetPath());
	}

	public String getMapIconCheckedAssetPath() {
		return "shop/mapicon_shop_13_checked.png";
	}

	public Bitmap getMapIconNormal(Context context) {
		return ImageFileUtils.loadAssetBitmap(context, getMapIconNormalAssetPath());
	}

	/**
	 * The returned path is relative to the app's assets folder, which is where loadAssetBitmap
	 * reads it from.
	 */
	public String getMapIconNormalAssetPath() {
		return "shop/mapicon_shop_13_normal.png";
	}

	@Override
	public String toString() {
		return "W\tifiEntity [name=" + name + ", intro=" + intro + ", address="
				+ address + ", google_lat=" + google_lat + ", google_lon="
				+ google_lon + ", baidu_lat=" + baidu_lat + ", baidu_lon="
				+ baidu_lon + ", province=" + province + ", city=" + city
				+ ", distance=" + distance + ", d=" + items + ", s="
				+ statusCode + ", i=" + i + "]";
	}

}
