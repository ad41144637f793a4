/*
 * Gift catalogue response: the user's coin balance and the list of gifts on offer.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

/**
 * 礼物列表
 */
public class GiftList extends BaseSingleResult<GiftList> {
	private static final long serialVersionUID = 6271120056165336718L;

	public String coins; // 用户的金币数目
	public ArrayList<Gift> giftlist;

	@Override
	public String toString() {
		return "GiftParent [coins=" + coins + ", giftlist=" + giftlist + "]";
	}

}
