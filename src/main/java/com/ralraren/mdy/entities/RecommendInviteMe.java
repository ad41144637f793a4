/*
 * One record of the kind held in RecommendParent.invite_me, keeping iid, iphone and itime as
 * strings.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

public class RecommendInviteMe implements Serializable {
	
	private static final long serialVersionUID = 2496719987966003469L;

	public String iid;
	public String iphone;
	public String itime;
	
	@Override
	public String toString() {
		return "RecommendInviteMe [iid=" + iid + ", iphone=" + iphone
				+ ", itime=" + itime + "]";
	}
	
	
}
