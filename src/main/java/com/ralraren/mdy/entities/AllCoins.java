/*
 * Response carrying the user's total coin count as a string.
 */
package com.ralraren.mdy.entities;

/**
 * 我的金币
 */
public class AllCoins extends BaseSingleResult<AllCoins> {
	private static final long serialVersionUID = -2198577849479181091L;

	public String coins;

}
