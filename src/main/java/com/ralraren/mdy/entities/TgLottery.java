/*
 * Row in a lottery deal list, with image, title, current and old price, amount and end date.
 * toString leaves out des.
 */
package com.ralraren.mdy.entities;

public class TgLottery extends BaseListResult<TgLottery>{
	private static final long serialVersionUID = 3632374232245737059L;

	public String id;
	public String img;//图片地址
	public String title;//标题
	public String price;//现价
	public String oldprice;//原价
	public String amount;//开奖需要的人数
	public String enddate;//活动结束时间	
	public String des;
	
	@Override
	public String toString() {
		return "TgLucky [id=" + id + ", img=" + img + ", title=" + title
				+ ", price=" + price + ", oldprice=" + oldprice + ", amount="
				+ amount + ", enddate=" + enddate + "]";
	}
}
