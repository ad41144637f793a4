/*
 * Shared response envelope holding an integer status code and a message string. Subclasses add
 * their payload fields.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

/**
 * 基类
 * 
 */
public class Base implements Serializable {
	private static final long serialVersionUID = -2806704748193847566L;

	/**
	 * 请求结果信息
	 */
	protected String i;

	// status
	protected int statusCode;

	public String message() {
		return i;
	}

	public void setMessage(String message) {
		this.i = message;
	}

	public void setStatus(int status) {
		this.statusCode = status;
	}

	public int status() {
		return statusCode;
	}

	/**
	 * if statusCode == 1 mean success
	 * 
	 * @return true if success else false
	 */
	public boolean success() {
		// Only status 1 means success; the field's default 0 and every other value count as
		// failure.
		return 1 == statusCode;
	}

	@Override
	public String toString() {
		return "Base [s=" + statusCode + ", i=" + i + "]";
	}

}
