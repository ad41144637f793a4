/*
 * Response carrying a single coin amount as a string.
 */
package com.ralraren.mdy.entities;

/**
 * 金币
 */
public class Coin extends BaseSingleResult<Coin> {
	private static final long serialVersionUID = 8280666313680754100L;

	public String coin;
}
