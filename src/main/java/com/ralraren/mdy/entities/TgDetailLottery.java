/*
 * Detail of a lottery-style deal. It holds the image, title and subtitle, current and old price,
 * amount, end date and three text sections.
 */
package com.ralraren.mdy.entities;

public class TgDetailLottery extends BaseSingleResult<TgDetailLottery> {

	private static final long serialVersionUID = 2269376507977280711L;

	public String id;
	public String img;
	public String title;
	public String subtitle;
	public String price;
	public String oldprice;
	public String amount;
	public String enddate;
	public String des;
	public String info;
	public String notice;

	/**
	 * Prints every declared field, under the label TgDetail0Lucky.
	 */
	@Override
	public String toString() {
		return "TgDetail0Lucky [id=" + id + ", img=" + img + ", title="
				+ title + ", subtitle=" + subtitle + ", price=" + price
				+ ", oldprice=" + oldprice + ", amount=" + amount
				+ ", enddate=" + enddate + ", des=" + des + ", info=" + info
				+ ", notice=" + notice + "]";
	}
}
