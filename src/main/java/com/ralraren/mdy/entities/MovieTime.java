/*
 * One entry of a MovieEntity time_table, storing time, date, lan, type and price as unparsed
 * strings.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

public class MovieTime implements Serializable {
	
	private static final long serialVersionUID = 1133742251114970962L;
	
	public String time;
	
	public String date;
	
	public String lan;
	
	public String type;
	
	public String price;

	@Override
	public String toString() {
		return "MovieTime [time=" + time + ", date=" + date + ", lan=" + lan
				+ ", type=" + type + ", price=" + price + "]";
	}
	 

	
}
