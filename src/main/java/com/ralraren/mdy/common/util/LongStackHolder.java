/*
 * Holds a private static stack of Long values behind static methods whose bodies are empty.
 */
package com.ralraren.mdy.common.util;

import java.util.Stack;

public final class LongStackHolder {

	private static Stack<Long> longStack = new Stack<Long>();
	
	public static void releaseStack() {
	}
	
	public static void clearStack() {
	}

	public static void debug() {
	}

	public static void error() {
	}

}
