/*
 * Describes one request: a url, an optional requestData map, an int method that defaults to 0, and
 * a clientClass. Every constructor chains down to RestEntity(String). Each then sets method,
 * requestData or clientClass as given.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;
import java.util.Map;

public class RestEntity implements Serializable {
	
	private static final long serialVersionUID = 5911309472155706739L;
	
	public String url;
	
	public Map<String, String> requestData;
	
	public int method = 0;
	
	/**
	 * Stored as a raw Class, so the type parameter of the generic constructors is not kept once
	 * construction ends.
	 */
	public Class clientClass;
	
	public RestEntity(String url) {
		super();
		this.url = url;
	}
	
	public <T>RestEntity(int method, String url, Class<T> clientClass) {
		this(method, url);
		this.clientClass = clientClass;
	}
	
	public <T>RestEntity(int method, String url, Map<String, String> requestData,
			Class<T> clientClass) {
		this(method, url, clientClass);
		this.requestData = requestData;
	}
	
	public <T>RestEntity(String url, Class<T> clientClass) {
		this(url);
		this.clientClass = clientClass;
	}
	
	public <T>RestEntity(int method, String url, Map<String, String> requestData) {
		this(method, url);
		this.requestData = requestData;
	}
	
	public RestEntity(int method, String url) {
		this(url);
		this.method = method;
	}
}
