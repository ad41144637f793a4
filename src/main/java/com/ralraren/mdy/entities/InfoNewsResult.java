/*
 * One news item as the news server returns it, with every field kept as a string. images and
 * img_description are lists packed into single strings with their own separators.
 */
package com.ralraren.mdy.entities;

/**
 * 资讯: /news_item.php 返回正文, /news_pic.php 返回图片及说明
 */
public class InfoNewsResult extends InfoBaseResult {
	private static final long serialVersionUID = -3352128614920512776L;

	public String id;

	public String title;

	/**
	 * 发布时间, 秒或毫秒时间戳字符串
	 */
	public String uptime;

	public String hits;

	public String source;

	/**
	 * HTML 正文
	 */
	public String content;

	/**
	 * 图片相对路径, 逗号分隔
	 */
	public String images;

	/**
	 * 图片说明, \r\n 分隔, 与 images 按位置对应
	 */
	public String img_description;
}
