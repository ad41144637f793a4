/*
 * Single-result form of the voucher record. getVoucher copies its fields into a new Voucher,
 * passing name in as vouname.
 */
package com.ralraren.mdy.entities;

/**抵用券信息*/
public class VoucherSingle extends BaseSingleResult<VoucherSingle>{

	private static final long serialVersionUID = 8433545549967209180L;
	
	public String id;
	public String vouchers; //购买夏面值
	public String chkstr;
	public String name; //类型
	public String uid;
	public String addtime; //购买时间
	public String color;
	public String coin;
	
	public VoucherSingle(){
		
	}
	
	public Voucher getVoucher() {
		// The argument order must match the Voucher constructor: id, vouchers, chkstr, name, uid,
		// addtime, color, coin.
		return new Voucher(id, vouchers, chkstr, name, uid, addtime, color, coin);
	}

	@Override
	public String toString() {
		return "Voucher [id=" + id + ", vouchers=" + vouchers + ", chkstr="
				+ chkstr + ", vouname=" + name + ", uid=" + uid
				+ ", addtime=" + addtime + ", color=" + color + ", coin="
				+ coin + "]";
	}
}
