/*
 * Single-result payload pairing a total in allcoin with the Integral entries listed in coinlog.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

public class IntegralParent extends BaseSingleResult<IntegralParent> {
	
	private static final long serialVersionUID = 1646961408888405602L;
	
	public String allcoin;
	public ArrayList<Integral> coinlog;

	@Override
	public String toString() {
		return "IntegralParent [allcoin=" + allcoin + ", coinlog=" + coinlog
				+ "]";
	}
	
}
