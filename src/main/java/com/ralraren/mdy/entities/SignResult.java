/*
 * Result of a sign action, with the coins gained as a number and the coin total as text.
 */
package com.ralraren.mdy.entities;

public class SignResult extends BaseSingleResult<SignResult> {
	private static final long serialVersionUID = -7424690470675953629L;

	public int coin;
	public String allcoin;

	@Override
	public String toString() {
		return "SignResult [coin=" + coin + ", allcoin=" + allcoin + "]";
	}
}
