/*
 * One review record: rating, time, author, text and the ids and names of the deal and shop it
 * concerns, all as strings. It also inherits the list envelope, so items can hold nested Comment
 * entries.
 */
package com.ralraren.mdy.entities;

/**
 * 评论
 */
public class Comment extends BaseListResult<Comment> {
	private static final long serialVersionUID = 359616290257799240L;

	public String rating;
	public String addtime;
	public String uname;
	public String content;
	public String id;
	public String uid;
	public String cid;
	public String mtid;
	public String tuanname;
	public String sid;
	public String shopname;

	@Override
	public String toString() {
		return "Comment [rating=" + rating + ", addtime=" + addtime + ", uname=" + uname + ", content=" + content
				+ ", id=" + id + ", uid=" + uid + ", cid=" + cid + ", mtid=" + mtid + ", tuanname=" + tuanname
				+ ", sid=" + sid + ", shopname=" + shopname + "]";
	}

}
