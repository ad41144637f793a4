/*
 * One coupon of a group-buy order. It carries a status code and two refund flags, and boolean
 * helpers read them.
 */
package com.ralraren.mdy.entities;

public class TgOrderCoupons extends BaseSingleResult<TgOrderCoupons>{

	private static final long serialVersionUID = -2142289958725234275L;
	
	public String id;//团购券编号;
	public String uid;//购买账号ID;
	public String orderid;//订单编号;
	public String newcheckcode;// 加密后的密码或二维码
	public String title;//标题;
	public String picurl;// 团购图片
	public String enddate;//过期时间;
	public String price;//团购价;
	public String time_order;//购买时间;
	public String time_use;//可用或使用的时间;
	public String time_cancel;//可取消的时间
	public String tuanid;//团购id;
	public String status;//状态：0：未使用|1已使用|2退款中|3申请取消中|4已取消
	public String sstuikuan;//0表示不允许随时退款
	public String gqtuikuan;//0表示不允许过期退款，1表示允许过期退款

	/**
	 * True：表示支持随时退款
	 */
	public boolean isSSTuiKuan(){
		// True only for the exact string "1"; null or "0" gives false.
		return "1".equals(sstuikuan);
	}
	
	/**
	 * True：表示支持过期退款
	 */
	public boolean isGQTuiKuan(){
		return "1".equals(gqtuikuan);
	}

	/**
	* 根据状态判断是否可用 并不一定是完全可用 如团购券已过期 服务器未更新状态
	* 0：未使用 可使用 | 1已使用 不可使用
	*/
	public boolean isUseable(){
		// Statuses 2, 3 and 4 also give false, and so does null.
		return "0".equals(status);
	}
	
	/**
	 * 设置为不可用
	 */
	public void setUnUseable(){
		// Marks the coupon as used only in this object. For example, status "0" becomes "1", and
		// isUseable then returns false.
		status = "1";
	}

	@Override
	public String toString() {
		return "TgOrderCoupons [id=" + id + ", uid=" + uid + ", orderid="
				+ orderid + ", newcheckcode=" + newcheckcode + ", title="
				+ title + ", picurl=" + picurl + ", enddate=" + enddate
				+ ", price=" + price + ", time_order=" + time_order
				+ ", time_use=" + time_use + ", time_cancel=" + time_cancel
				+ ", tuanid=" + tuanid + ", status=" + status + ", sstuikuan="
				+ sstuikuan + ", gqtuikuan=" + gqtuikuan + "]";
	}
}
