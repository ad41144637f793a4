/*
 * Item in the user's list of lottery entries, with order, deal and status fields.
 */
package com.ralraren.mdy.entities;

public class TgLotteryMine extends BaseListResult<TgLotteryMine>{
	private static final long serialVersionUID = 3946018956254977849L;

	public String id;
	public String uid;//用户编号
	public String orderid;// 订单编号
	public String title;//标题
	public String picurl;//图片地址
	public String enddate;//活动结束时间	
	public String price;//活动现价
	public String time_order;
	public String tuanid;//活动编号

	/**
	 * 1:中奖 0:未开奖 2:未中奖
	 */
	public String status;
	
	/**
	 * Only "1" and "2" get their own labels. "0", null and any other value all fall into the last
	 * branch.
	 */
	public String getStatusString(){
		String ss;
		if ("1".equals(status)) {
			ss = "已中奖";
		} else if ("2".equals(status)) {
			ss = "未中奖";
		} else {
			ss = "未开奖";
		}
		return ss;
	}
	
	@Override
	public String toString() {
		return "TgLotteryMine [id=" + id + ", uid=" + uid + ", orderid="
				+ orderid + ", title=" + title + ", picurl=" + picurl
				+ ", enddate=" + enddate + ", price=" + price + ", time_order="
				+ time_order + ", tuanid=" + tuanid + ", status=" + status + "]";
	}
}
