/*
 * Home-page deal record with shop name, title, prices and picture URL.
 */
package com.ralraren.mdy.entities;

/**
 * 首页接口
 */
public class HomeTuan {
	public String id;
	public String sname;
	public String title;
	public String price;
	public String oldprice;
	public String picurl;

}
