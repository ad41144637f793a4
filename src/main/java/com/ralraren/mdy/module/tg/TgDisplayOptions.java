package com.ralraren.mdy.module.tg;

/**
 * Display settings holder; categoryId and subCategoryId start as empty strings, not null.
 */
public final class TgDisplayOptions {
	public int page, sort, areaId;
	public String categoryId ="", subCategoryId = "";
	public double latitude, longitude;
}
