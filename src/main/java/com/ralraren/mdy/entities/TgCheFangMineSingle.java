/*
 * Single-result form of the joined-deal record. It has the list item's fields and checks, plus the
 * deal's own details in tuan_info.
 */
package com.ralraren.mdy.entities;

public class TgCheFangMineSingle extends BaseSingleResult<TgCheFangMineSingle> {

	private static final long serialVersionUID = 8284012620280356861L;

	public String id;
	public String uid;
	public String orderid;
	public String title;
	public String picurl;
	public String enddate;
	public String price;
	public String time_order;
	public String tuanid;
	public String status;
	public String type;
	public TgCheFang tuan_info;

	/**
	 * Same mapping as the list item: "1" and "2" get their own labels, and everything else, null
	 * included, gets the third.
	 */
	public String getStatusString() {
		String ss;
		if ("1".equals(status)) {
			ss = "已成团";
		} else if ("2".equals(status)) {
			ss = "已结束";
		} else {
			ss = "未成团";
		}
		return ss;
	}

	public boolean isCar() {
		return "car".equals(type);
	}

	/**
	 * Prints the same fields as the list item and leaves out tuan_info.
	 */
	@Override
	public String toString() {
		return "TgCheFangMine [id=" + id + ", uid=" + uid + ", orderid="
				+ orderid + ", title=" + title + ", picurl=" + picurl
				+ ", enddate=" + enddate + ", price=" + price + ", time_order="
				+ time_order + ", tuanid=" + tuanid + ", status=" + status
				+ ", type=" + type + "]";
	}
}
