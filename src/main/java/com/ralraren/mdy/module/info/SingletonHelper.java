/*
 * Lazily creates one shared instance on the first getInstance call; it holds no state.
 */
package com.ralraren.mdy.module.info;

public final class SingletonHelper {
	
	private static SingletonHelper instance = null;
	
	public static SingletonHelper getInstance() {
		if (instance == null) {
			instance = new SingletonHelper();
		}
		
		return instance;
	}
	
}
