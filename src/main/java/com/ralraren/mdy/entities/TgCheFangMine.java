/*
 * Item in the user's list of joined group deals, holding order and deal ids, a status code and a
 * type.
 */
package com.ralraren.mdy.entities;

public class TgCheFangMine extends BaseListResult<TgCheFangMine> {

	private static final long serialVersionUID = 2563352358406548991L;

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

	/**
	 * Status "1" and status "2" each get their own label. Any other value, null included, gets the
	 * third label.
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

	/**
	 * True only for the exact type "car"; null or any other value gives false.
	 */
	public boolean isCar() {
		return "car".equals(type);
	}

	@Override
	public String toString() {
		return "TgCheFangMine [id=" + id + ", uid=" + uid + ", orderid="
				+ orderid + ", title=" + title + ", picurl=" + picurl
				+ ", enddate=" + enddate + ", price=" + price + ", time_order="
				+ time_order + ", tuanid=" + tuanid + ", status=" + status
				+ ", type=" + type + "]";
	}
}
