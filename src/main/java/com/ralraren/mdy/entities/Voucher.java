/*
 * Holds one voucher record as strings and picks a background drawable from its color code. It
 * extends BaseListResult parameterized by itself. VoucherSingle builds instances through the full
 * constructor.
 */
package com.ralraren.mdy.entities;

import com.ralraren.mdy.R;

/**抵用券信息*/
public class Voucher extends BaseListResult<Voucher>{

	private static final long serialVersionUID = 8433545549967209180L;
	
	public String id;
	public String vouchers; //购买夏面值
	public String chkstr;
	public String vouname; //类型
	public String uid;
	public String addtime; //购买时间
	public String color;
	public String coin;
	
	public Voucher(){
		
	}

	public Voucher(String id, String vouchers, String chkstr, String vouname,
			String uid, String addtime, String color, String coin) {
		super();
		this.id = id;
		this.vouchers = vouchers;
		this.chkstr = chkstr;
		this.vouname = vouname;
		this.uid = uid;
		this.addtime = addtime;
		this.color = color;
		this.coin = coin;
	}
	
	/**
	 * Color "1" gives red and "2" gives yellow. Any other value, null included, falls through to
	 * blue, because the literal is the receiver of equals and never throws.
	 */
	public int getImageBack(){
		if("1".equals(color)){
			return R.drawable.shape_voucher_background_red;
		}else if("2".equals(color)){
			return R.drawable.shape_voucher_background_yellow;
		}else{
			return R.drawable.shape_voucher_background_blue;
		}
	}

	@Override
	public String toString() {
		return "Voucher [id=" + id + ", vouchers=" + vouchers + ", chkstr="
				+ chkstr + ", vouname=" + vouname + ", uid=" + uid
				+ ", addtime=" + addtime + ", color=" + color + ", coin="
				+ coin + "]";
	}
}
