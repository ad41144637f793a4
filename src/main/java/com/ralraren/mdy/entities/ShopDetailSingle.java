/*
 * Compact shop record that adds sid to the basic fields. getShopDetailEntity copies id, name,
 * phones, address and coordinates into a new ShopDetail through its six-argument constructor. sid
 * is not carried over.
 */
package com.ralraren.mdy.entities;

public class ShopDetailSingle extends BaseSingleResult<ShopDetailSingle> {

	private static final long serialVersionUID = 359616290257799240L;

	public String id;
	public String sid;
	public String shopname;
	public String tels;
	public String address;
	public String lat;
	public String lng;

	public ShopDetailSingle(String id,String sid, String shopname, String tels, String address,
			String lat, String lng) {
		this.id = id;
		this.sid = sid;
		this.shopname = shopname;
		this.tels = tels;
		this.address = address;
		this.lat = lat;
		this.lng = lng;
	}

	public ShopDetail getShopDetailEntity() {
		return new ShopDetail(id, shopname, tels, address, lat, lng);
	}


}
