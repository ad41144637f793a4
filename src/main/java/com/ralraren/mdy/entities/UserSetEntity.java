/*
 * Plain holder for one settings row: a type code, an icon value, label text and a hint. The
 * three-argument constructor sets the hint to an empty string, not null.
 */
package com.ralraren.mdy.entities;

/** 用户设置项实体类 */
public class UserSetEntity {
	public int type;
	public int icon;
	public String text;
	public String hintString;
	
	public UserSetEntity() {
	}
	
	public UserSetEntity(int type, int icon, String text) {
		this(type, icon, text, "");
	}
	
	public UserSetEntity(int type, int icon, String text, String hintString) {
		this.type = type;
		this.icon = icon;
		this.text = text;
		this.hintString = hintString;
	}
}
