/*
 * A callback that receives an integer result code together with a string payload.
 */
package com.ralraren.mdy.common.util;

public interface ResultCallback {
	void onResult(int resultCode, String string);
}
