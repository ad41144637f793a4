/*
 * One points-log entry whose signed amount is kept in num as a string.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

public class Integral implements Serializable {
	
	private static final long serialVersionUID = 537795300172526639L;

	public String id;
	public String uid;
	public String type;
	public String num;
	public String times;
	
	public boolean isCost() {
		// A negative num marks spending, e.g. "-5" is a cost and "0" is not. A non-numeric num
		// throws NumberFormatException.
		return Integer.parseInt(num) < 0;
	}
	
	@Override
	public String toString() {
		return "Integral [id=" + id + ", uid=" + uid + ", type=" + type
				+ ", num=" + num + ", times=" + times + "]";
	}

}
