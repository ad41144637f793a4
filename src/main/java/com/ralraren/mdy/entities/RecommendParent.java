/*
 * Single-result payload combining an optional invite_me record with a list of my_invite entries.
 * Two checks report whether each part is present.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

public class RecommendParent extends BaseSingleResult<RecommendParent> {
	
	private static final long serialVersionUID = -92004552365161720L;
	
	public RecommendInviteMe invite_me;
	public ArrayList<RecommendMyInvite> my_invite;
	
	public boolean haveInviteMe() {
		return invite_me != null;
	}
	
	public boolean haveMyInvite() {
		// A null list and an empty list both count as having none.
		return my_invite != null && my_invite.size() > 0;
	}

	@Override
	public String toString() {
		return "RecommendParent [invite_me=" + invite_me + ", my_invite="
				+ my_invite + "]";
	}
	
}
