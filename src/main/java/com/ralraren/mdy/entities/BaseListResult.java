/*
 * Envelope whose payload is a list of items. Its toString prints only the items, not the status or
 * the message.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 基类 列表数据
 */
public class BaseListResult<T> extends Base implements Serializable {
	private static final long serialVersionUID = -6289557389233939462L;

	/**
	 * 数据
	 */
	public ArrayList<T> items;

	@Override
	public String toString() {
		return "BaseListResult [d=" + items + "]";
	}
}
