/*
 * Wraps a user's profile together with a mobile number and a times value.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

public class UserDetails extends BaseSingleResult<UserDetails> implements Serializable{

	private static final long serialVersionUID = 744640256918501474L;
	
	public String mobile;
	public String times;
	public User users;
	
	@Override
	public String toString() {
		return "UserDetails [mobile=" + mobile + ", times=" + times
				+ ", users=" + users + "]";
	}
	
	

}
