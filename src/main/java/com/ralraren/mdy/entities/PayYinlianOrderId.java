/*
 * Specializes BaseSingleResult with String as its type argument, adding no members.
 */
package com.ralraren.mdy.entities;

public class PayYinlianOrderId extends BaseSingleResult<String> {

	private static final long serialVersionUID = 5194427126302567389L;

	
}
