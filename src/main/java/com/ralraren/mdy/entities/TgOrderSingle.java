/*
 * Single order result with the order row's fields plus the order's coupons. It can be created
 * empty, or from an order row through the full constructor. The type field decides which of the
 * three order kinds it is.
 */
package com.ralraren.mdy.entities;

import android.text.TextUtils;

import java.util.ArrayList;

public class TgOrderSingle extends BaseSingleResult<TgOrderSingle> {

	private static final long serialVersionUID = -1763929835676757462L;
	
	public String id;//订单编号
	public String uid;//账号ID
	public String orderid;//订单编号
	public String totalprice;//总现金
	public String payprice;//实付现金
	public String costcoin;//消费星币
	public String time_order;//下单时间
	public String time_pay;//付款时间
	public String trade_status;//支付宝接口返回的付款状态
	public String payment_no;//支付宝交易号
	public String buyer_email;//实际付款的支付宝帐号
	public String type;//为空时按团购订单处理 tuan 团购订单 free 免费抽奖订单 real 团购抽奖订单
	public String state;//付款状态	
	public String tuanid;
	public String nums;//团购数量
	public TgDetail tuan_info;
	public ArrayList<TgOrderCoupons> tuans;

	public TgOrderSingle(){}
	
	/**
	 * Stores each argument in the field of the same name, and tuans stays null. Callers must keep
	 * this argument order, which puts type and state before tuanid and nums.
	 */
	public TgOrderSingle(String id, String uid, String orderid,
			String totalprice, String payprice, String costcoin,
			String time_order, String time_pay, String trade_status,
			String payment_no, String buyer_email, String type, String state,
			String tuanid, String nums, TgDetail tuan_info) {
		this.id = id;
		this.uid = uid;
		this.orderid = orderid;
		this.totalprice = totalprice;
		this.payprice = payprice;
		this.costcoin = costcoin;
		this.time_order = time_order;
		this.time_pay = time_pay;
		this.trade_status = trade_status;
		this.payment_no = payment_no;
		this.buyer_email = buyer_email;
		this.type = type;
		this.state = state;
		this.tuanid = tuanid;
		this.nums = nums;
		this.tuan_info = tuan_info;
	}

	public boolean isLottery(){
		return "free".equals(type);
	}
	
	public boolean isTuan(){
		// TextUtils.isEmpty is true for null and for "", so an order with no type counts as tuan.
		// For example, type null gives isTuan true, while isLottery and isTgChefang stay false.
		return "tuan".equals(type) || TextUtils.isEmpty(type);
	}
	
	public boolean isTgChefang(){
		return "real".equals(type);
	}
	
	
	/**
	 * Leaves out payprice, costcoin and the payment fields.
	 */
	@Override
	public String toString() {
		return "TgSingleOrder [id=" + id + ", uid=" + uid + ", orderid="
				+ orderid + ", totalprice=" + totalprice + ", time_order="
				+ time_order + ", time_pay=" + time_pay + ", state=" + state
				+ ", tuanid=" + tuanid + ", nums=" + nums + ", tuan_info="
				+ tuan_info + ", tuans=" + tuans + "]";
	}
}
