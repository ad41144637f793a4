package com.ralraren.mdy.module.tg;

/**
 * Display settings holder; title and subtitle start as empty strings, not null.
 */
public final class TgDisplayOptions {
	public int type, status, distance;
	public String title ="", subtitle = "";
	public double latitude, longitude;
}
