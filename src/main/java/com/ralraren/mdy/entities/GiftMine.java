/*
 * The user's redeemed gifts and the total coins spent on them.
 */
package com.ralraren.mdy.entities;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 我的礼品
 */
public class GiftMine extends BaseSingleResult<GiftMine> {
	private static final long serialVersionUID = 6271120056165336718L;

	private String allcost;
	public ArrayList<Gift> my_gift;

	public String getAllCost() {
		// A null or empty allcost is reported as "0", so callers always get a displayable value.
		return TextUtils.isEmpty(this.allcost) ? "0" : allcost;
	}

	@Override
	public String toString() {
		return "GiftMine [allcost=" + this.allcost + ", my_gift=" + this.my_gift + "]";
	}
}
