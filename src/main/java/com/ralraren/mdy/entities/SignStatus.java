/*
 * Result that says whether the user has signed; isSigned is true only when issign equals 1.
 */
package com.ralraren.mdy.entities;

public class SignStatus extends BaseSingleResult<SignStatus> {
	private static final long serialVersionUID = 489769016450481465L;
	
	public int issign;
	
	public boolean isSigned(){
		return 1==issign;
	}

	@Override
	public String toString() {
		return "SignStatus [issign=" + issign + "]";
	}
}
