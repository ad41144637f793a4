/*
 * Receives a parsed response of type T; on failure, result is null.
 */
package com.ralraren.mdy.module.info;

public abstract class ResultCallback<T> extends TypedBase<T> {
	public abstract void onResult(boolean success, T result, String msg);
}
