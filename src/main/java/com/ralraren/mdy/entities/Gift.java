/*
 * A gift in the coin shop, with its amounts, price, timestamps and status as strings. It also has
 * exchange fields: state, details, title and coin cost.
 */
package com.ralraren.mdy.entities;

/**
 * 礼物
 */
public class Gift extends BaseSingleResult<Gift> {
	private static final long serialVersionUID = -6945495954377265933L;

	public String id;
	public String gname;
	public String imgurl;
	public String amount;
	public String lamount;
	public String addtime;
	public String status;
	public String price;
	public String uid;
	public String extime;
	public String state; // 1 兑换成功
	public String ginfo; // 礼品信息
	public String title; // 礼品标题
	public String cost; // 花费金币

	public boolean exchangeOK() {
		// True only when state is exactly the string "1"; null or any other value means no
		// successful exchange.
		return "1".equals(state);
	}

	@Override
	public String toString() {
		// The exchange fields uid, extime, state, ginfo, title and cost are not printed.
		return "Gift [id=" + id + ", gname=" + gname + ", imgurl=" + imgurl + ", amount=" + amount + ", lamount="
				+ lamount + ", addtime=" + addtime + ", status=" + status + ", price=" + price + "]";
	}
}
