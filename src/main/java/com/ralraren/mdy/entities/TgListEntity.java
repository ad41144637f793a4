/*
 * Row in a deal list, with the shop name, a position and a state code that picks a badge image.
 */
package com.ralraren.mdy.entities;

import com.ralraren.mdy.R;

public class TgListEntity extends BaseListResult<TgListEntity> {
	private static final long serialVersionUID = 8039057202250842436L;

	public String id;// 团购ID
	public String sid;// 商家ID
	public String picurl;// 团购图片
	public String title;// 标题
	public String amount;// 卖的数量
	public String price;// 现价
	public String oldprice;// 原价
	public String views;// 浏览量

	public String sname;// 商家名字
	public String noyuyue;// 正常预约状态	
	
	public String state;// 团购状态 0：停止预定;1：大家一起抢;2：今日必抢;3：今日须抢
	
	public String lat;
	public String lng;

	/**
	 * Maps state "1", "2" and "3" to three drawable ids. Any other state, "0" and null included,
	 * returns 0, which is not a resource id.
	 */
	public int getStateImage() {
		if ("1".equals(state)) {
			return R.drawable.ic_lbs_discount;
		} else if ("2".equals(state)) {
			return R.drawable.ic_lbs_just_now;
		} else if ("3".equals(state)) {
			return R.drawable.ic_lbs_today_must;
		}
		return 0;
	}

	public boolean showMianyuyue() {
		return "1".equals(noyuyue);
	}
	
	/**
	 * True for every state except exactly "0", null included. So it can be true while
	 * getStateImage returns 0.
	 */
	public boolean showStateImage(){
		return !"0".equals(state);
	}

	/**
	 * Also prints items, statusCode and i, which this class inherits rather than declares.
	 */
	@Override
	public String toString() {
		return "TgListEntity [id=" + id + ", sid=" + sid + ", picurl="
				+ picurl + ", title=" + title + ", amount=" + amount
				+ ", price=" + price + ", oldprice=" + oldprice + ", views="
				+ views + ", sname=" + sname + ", noyuyue=" + noyuyue
				+ ", state=" + state + ", lat=" + lat + ", lng=" + lng
				+ ", d=" + items + ", s=" + statusCode + ", i="
				+ i + "]";
	}

}
