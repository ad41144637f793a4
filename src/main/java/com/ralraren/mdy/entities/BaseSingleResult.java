/*
 * Envelope with a single typed payload d. Its toString omits d and shows only the status and the
 * message.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

/**
 * 基类 有Data
 */
public class BaseSingleResult<T> extends Base implements Serializable {
	private static final long serialVersionUID = -2806704748193847566L;
	public T d;

	@Override
	public String toString() {
		return "BaseResult [s=" + statusCode + ", i=" + i + "]";
	}
}
