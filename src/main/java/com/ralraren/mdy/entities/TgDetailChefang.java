/*
 * Detail of a group deal of this kind, with text fields, a status code and the shop it belongs to.
 */
package com.ralraren.mdy.entities;

public class TgDetailChefang extends BaseSingleResult<TgDetailChefang>{

	private static final long serialVersionUID = -6854059970421803263L;
	
	public String id;//团购编号
	public String type;
	public String img;
	public String title;
	public String subtitle;
	public String neednum;	 
	public String nownum;
	public String price;
	public String enddate;
	public String sid;
	public String des;
	public String info;
	public String notice;
	public String status;
	
	public ShopDetailSingle shop_info;
	/**
	 * Leaves out price, sid and shop_info, so they do not appear in the printed form.
	 */
	@Override
	public String toString() {
		return "TgDetailChefang [id=" + id + ", type=" + type + ", img=" + img
				+ ", title=" + title + ", subtitle=" + subtitle + ", neednum="
				+ neednum + ", nownum=" + nownum + ", enddate=" + enddate
				+ ", des=" + des + ", info=" + info + ", notice=" + notice
				+ ", status=" + status + "]";
	}
}
