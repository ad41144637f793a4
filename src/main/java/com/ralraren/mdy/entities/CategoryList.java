/*
 * List response whose items are Category entries.
 */
package com.ralraren.mdy.entities;

/**
 * 分类列表
 */
public class CategoryList extends BaseListResult<Category> {
	private static final long serialVersionUID = 8373161294896868276L;
}
