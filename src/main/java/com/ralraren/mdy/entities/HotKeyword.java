/*
 * Suggested search keywords response: a status envelope plus the keyword strings in d.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

/**
 * Recommend Search Keyword
 */
public class HotKeyword extends Base {
	private static final long serialVersionUID = 3886991560832979245L;

	public ArrayList<String> d;

	@Override
	public String toString() {
		return "HotKeyword [d=" + d + ", s=" + this.statusCode + ", i=" + this.i + "]";
	}

}
