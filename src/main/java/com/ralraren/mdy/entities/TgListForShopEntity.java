/*
 * Groups the deal rows of one shop under that shop's id, name and position.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

public class TgListForShopEntity  extends BaseListResult<TgListForShopEntity> {
	private static final long serialVersionUID = -8598492407271174786L;
	
	public String sid;// 商家ID
	public String shopname;// 商家名字
	public String lat;
	public String lng;
	
	public ArrayList<TgListEntity> tuans;//团购列表

	@Override
	public String toString() {
		return "TgListEntityForShop [sid=" + sid + ", shopname=" + shopname
				+ ", lat=" + lat + ", lng=" + lng
				+ ", tuans=" + tuans + "]";
	}
	
}
