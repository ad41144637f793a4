/*
 * Home screen response bundling a banner flag, banner pictures, featured deals and featured shops.
 * Each have-method is true only for a non-null, non-empty list, which lets callers skip empty
 * sections.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

/**
 * 首页接口
 */
public class HomeData extends BaseSingleResult<HomeData> {
	private static final long serialVersionUID = -1679163046205813653L;

	public String home_picshow;
	public ArrayList<HomePic> home_pic;
	public ArrayList<TgListEntity> hometuan;
	public ArrayList<ShopListEntity> homeshop;

	public boolean haveHomePic() {
		return (home_pic != null) && (home_pic.size() > 0);
	}

	public boolean haveHomeShop() {
		return (homeshop != null) && (homeshop.size() > 0);
	}

	public boolean haveHomeTuan() {
		return (hometuan != null) && (hometuan.size() > 0);
	}
}
