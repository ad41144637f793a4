/*
 * Holds one saved query entry as a BaseListResult item and formats its uptime for display.
 */
package com.ralraren.mdy.entities;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IllegalHistory extends BaseListResult<IllegalHistory> {

	private static final long serialVersionUID = -506253901229963271L;

	public String uid;
	
	public String hpzl;
	
	public String hphm;
	
	public String djh;
	
	public String uptime;
	
	@SuppressLint("SimpleDateFormat")
	public String getTimeString(){
		// uptime is read as seconds, so it is multiplied by 1000 to get the milliseconds Date
		// expects; e.g. "60" becomes 60000 ms. A null or non-numeric uptime throws
		// NumberFormatException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(Long.parseLong(uptime)*1000));
	}
	
	@Override
	public String toString() {
		return "IllegalHistory [uid=" + uid + ", hpzl=" + hpzl + ", hphm="
				+ hphm + ", djh=" + djh + ", uptime=" + uptime + ", d=" + items
				+ ", s=" + statusCode + ", i=" + i + "]";
	}
	
}
