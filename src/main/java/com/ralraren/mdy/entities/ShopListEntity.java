/*
 * Holds one shop row as a BaseListResult item and derives display data from its string fields. It
 * builds a logo URL from id, map marker asset paths from cid, a numeric rating and a VIP flag.
 * Marker images come in normal and checked variants loaded from assets through ImageFileUtils, so
 * each cid value needs both files.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralraren.mdy.common.util.ImageFileUtils;

public class ShopListEntity extends BaseListResult<ShopListEntity> {

	private static final long serialVersionUID = 7038693670063495624L;

	public String id;

	public String uid;

	public String shopname;

	public String area_id;

	public String cid;

	public String fid;

	public String tags;

	public String tels;

	public String homeshow;

	public String address;

	public String lat;

	public String lng;

	public String imgs;

	public String des;

	public String tese;

	public String isvip;

	public String top_price;

	public String top_endtime;

	public String create_time;

	public String islock;

	public String adduser;

	public String rating;

	@Override
	public String toString() {
		return "ShopListEntity [id=" + id + ", uid=" + uid + ", shopname="
				+ shopname + ", area_id=" + area_id + ", cid=" + cid
				+ ", fid=" + fid + ", tags=" + tags + ", tels=" + tels
				+ ", homeshow=" + homeshow + ", address=" + address + ", lat="
				+ lat + ", lng=" + lng + ", imgs=" + imgs + ", des=" + des
				+ ", tese=" + tese + ", isvip=" + isvip + ", top_price="
				+ top_price + ", top_endtime=" + top_endtime + ", create_time="
				+ create_time + ", islock=" + islock + ", adduser=" + adduser
				+ ", rating=" + rating + "]";
	}

	public String getImagePath() {
		// Unlike ShopDetail.getImagePath, the host here is fixed in the string rather than built
		// through UrlHelper.
		return "http://img.example/files/shops/logo/" + id + ".png";
	}

	public String getMapIconNormalAssetPath() {
		// e.g. cid "3" gives "shop/mapicon_shop_3_normal.png", and the checked variant differs
		// only in its suffix.
		return "shop/mapicon_shop_" + cid + "_normal.png";
	}

	public String getMapIconCheckedAssetPath() {
		return "shop/mapicon_shop_" + cid + "_checked.png";
	}

	public Bitmap getMapIconNormal(Context context) {
		return ImageFileUtils.loadAssetBitmap(context,
				getMapIconNormalAssetPath());
	}

	public Bitmap getMapIconChecked(Context context) {
		return ImageFileUtils.loadAssetBitmap(context,
				getMapIconCheckedAssetPath());
	}

	public float getRating() {
		// Stays 0 when rating is null, empty or not a number. For example, "4.5" yields 4.5f,
		// while "abc" prints the stack trace and yields 0.
		float rating_temp = 0;
		if (!TextUtils.isEmpty(rating)) {
			try {
				rating_temp = Float.parseFloat(rating);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		return rating_temp;
	}

	public boolean isVip() {
		// A shop counts as VIP when it has a uid other than "0" or when isvip is "1"; either alone
		// is enough.
		return (!TextUtils.isEmpty(uid) && !"0".equals(uid))
				|| (!TextUtils.isEmpty(isvip) && "1".equals(isvip));
	}
}
