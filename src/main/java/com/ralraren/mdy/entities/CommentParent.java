/*
 * A shop's review summary: the total number of ratings, the average rating, a count for each star
 * level from five down to one, and the Comment records. The counts are ints and stay 0 if never
 * set, while the average is kept as a string.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

/**
 * 评论列表
 */
public class CommentParent extends BaseSingleResult<CommentParent> {
	private static final long serialVersionUID = 3049975216594385545L;

	public String shopname;
	public String shopid;
	public int allratings;
	public String average_rating;
	public int rating5;
	public int rating4;
	public int rating3;
	public int rating2;
	public int rating1;
	public ArrayList<Comment> comments;

	@Override
	public String toString() {
		return "CommentParent [shopname=" + shopname + ", shopid=" + shopid + ", allratings=" + allratings
				+ ", average_rating=" + average_rating + ", rating5=" + rating5 + ", rating4=" + rating4 + ", rating3="
				+ rating3 + ", rating2=" + rating2 + ", rating1=" + rating1 + ", comments=" + comments + "]";
	}

}
