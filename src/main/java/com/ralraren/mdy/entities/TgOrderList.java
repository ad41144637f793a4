/*
 * Order row with prices, payment details, a type code, a paid state and the deal that was bought.
 */
package com.ralraren.mdy.entities;

public class TgOrderList extends BaseListResult<TgOrderList> {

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
	public String payment_no;//支付工具订单编号
	public String buyer_email;//实际付款的支付宝帐号
	public String type;//tuan 团购订单 free 免费抽奖订单 real 团购抽奖订单
	public String nums;//团购数量
	public String state;//付款状态	
	public String tuanid;
	
	public TgDetail tuan_info;

	
	/**
	 * 转化为single实体
	 */
	public TgOrderSingle getSingleOrder(){
		// Passes the fields in the order the TgOrderSingle constructor declares them, with nums
		// after tuanid, so the two must change together. The single order's coupon list is left
		// unset.
		return new TgOrderSingle(id,uid,orderid,totalprice,payprice,costcoin,time_order,time_pay
				,trade_status,payment_no,buyer_email,type,state,tuanid,nums,tuan_info);
	}

	public boolean isLottery(){
		return "free".equals(type);
	}
	
	/**
	 * Only the exact string "tuan" counts here. A null type therefore matches none of the three
	 * kinds, unlike in TgOrderSingle.
	 */
	public boolean isTuan(){
		return "tuan".equals(type);
	}
	
	public boolean isTgChefang(){
		return "real".equals(type);
	}

	/**
	 * True only for state exactly "1".
	 */
	public boolean isPayed(){
		return "1".equals(state);
	}
}
