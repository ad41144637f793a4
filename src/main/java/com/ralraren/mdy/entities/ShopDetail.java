/*
 * Holds a shop's full detail record, including its comments and mtuans lists. Helpers turn its
 * string and int flags into booleans and build its logo URL. The six-argument constructor fills
 * only id, name, phones, address and coordinates, leaving flags, lists and counts at null or zero.
 * ShopDetailSingle uses that constructor to convert its smaller record.
 */
package com.ralraren.mdy.entities;

import android.text.TextUtils;

import com.ralraren.mdy.url.UrlHelper;

import java.util.ArrayList;

public class ShopDetail extends BaseSingleResult<ShopDetail> {

	private static final long serialVersionUID = 7038693670063495624L;

	public String id;

	public String uid;

	public String shopname;

	public String area_id;

	public String cid;

	public String fid;

	public String tags;

	public String tels;


	public String address;

	public String lat;

	public String lng;

	public String imgs;

	public String des;

	public String tese;

	public String isvip;

	/**
	 * Kept as an int, unlike isvip, so isFav and setFav compare and write 1 and 0.
	 */
	public int is_fav;

	public String views;

	public int mtuan_nums;

	public String rating;

	public int comment_num;

	public ArrayList<Comment> comments;

	public ArrayList<TgListEntity> mtuans;


	public String area;

	public String cid_name;

	public String fid_name;





	public ShopDetail(String id, String shopname, String tels, String address,
			String lat, String lng) {
		this.id = id;
		this.shopname = shopname;
		this.tels = tels;
		this.address = address;
		this.lat = lat;
		this.lng = lng;
	}

	public boolean isVip() {
		// Only isvip is checked here, whereas ShopListEntity.isVip also counts a uid other than
		// "0".
		return (!TextUtils.isEmpty(isvip) && "1".equals(isvip));
	}

	public boolean isFav() {
		return is_fav == 1;

	}

	public void setFav(boolean fav) {
		is_fav = fav ? 1 : 0;
	}

	public String getImagePath() {
		// Built as a relative path, e.g. id "7" gives "files/shops/logo/7.png", which UrlHelper
		// turns into the full URL.
		String path = "files/shops/logo/" + id + ".png";
		return UrlHelper.buildUrl(path);
	}

	public boolean haveCarousel() {
		return !TextUtils.isEmpty(imgs);
	}

	public boolean isCertified() {
		// A shop is certified when uid is non-empty and not "0", the same uid rule
		// ShopListEntity.isVip applies.
		return !TextUtils.isEmpty(uid) && !"0".equals(uid);
	}

	@Override
	public String toString() {
		return "ShopDetail [id=" + id + ", uid=" + uid + ", shopname="
				+ shopname + ", area_id=" + area_id + ", cid=" + cid
				+ ", fid=" + fid + ", tags=" + tags + ", tels=" + tels
				+ ", address=" + address + ", lat=" + lat + ", lng=" + lng
				+ ", imgs=" + imgs + ", des=" + des + ", tese=" + tese
				+ ", isvip=" + isvip + ", is_fav=" + is_fav + ", views="
				+ views + ", mtuan_nums=" + mtuan_nums + ", rating=" + rating
				+ ", comment_num=" + comment_num + ", area=" + area
				+ ", cid_name=" + cid_name + ", fid_name=" + fid_name
				+ ", comments=" + comments + ", mtuans=" + mtuans + "]";
	}


}
