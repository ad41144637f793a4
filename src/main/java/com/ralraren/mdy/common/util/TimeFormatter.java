/*
 * Formats a numeric timestamp string with one of several patterns selected by code.
 */
package com.ralraren.mdy.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatter {

	public static String formatTimestamp(String timeStr, int pattern) {
		String formattedTime;
		try {
			long timestamp = Long.parseLong(timeStr);
			// Counting digits lets second-based and millisecond-based inputs share one path:
			// "1234567890" has 10 digits, so it is multiplied by 1000.
			long length = String.valueOf(timestamp).length();
			// 10 digits means seconds, convert to milliseconds
			if (length == 10) {
				timestamp = timestamp * 1000;
			}
			switch (pattern) {
			case 101:
				// SimpleDateFormat uses the device's default locale and time zone.
				formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm")
						.format(new Date(timestamp));
				break;
			case 102:
				formattedTime = new SimpleDateFormat("yyyy年MM月dd日")
						.format(new Date(timestamp));
				break;
			case 103:
				formattedTime = new SimpleDateFormat("yyyy-MM-dd")
						.format(new Date(timestamp));
				break;
			case 104:
				formattedTime = new SimpleDateFormat("MM月dd日")
						.format(new Date(timestamp));
				break;
			// Unknown pattern codes use the same format as 102.
			default:
				formattedTime = new SimpleDateFormat("yyyy年MM月dd日")
						.format(new Date(timestamp));
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			formattedTime = "";
		}
		return formattedTime;
	}

}
