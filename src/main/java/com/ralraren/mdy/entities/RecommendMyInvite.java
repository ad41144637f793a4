/*
 * One entry of RecommendParent.my_invite, keeping uid, uphone and itime as strings.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

public class RecommendMyInvite implements Serializable {
	
	private static final long serialVersionUID = 2794853359559293164L;
	
	public String uid;
	public String uphone;
	public String itime;
	
	@Override
	public String toString() {
		return "RecommendMyInvite [uid=" + uid + ", uphone=" + uphone
				+ ", itime=" + itime + "]";
	}
	
	
}
