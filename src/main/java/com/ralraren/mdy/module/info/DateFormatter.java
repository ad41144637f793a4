/*
 * Turns a numeric timestamp string into a Chinese year-month-day date string, treating a 10-digit
 * value as seconds.
 */
package com.ralraren.mdy.module.info;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化帮助类(静态类)
 * 
 *
 */
public final class DateFormatter {

	/**
	 * 格式化输入时间
	 * 
	 * @param value 秒或毫秒时间戳字符串, 10位时按秒处理
	 * @return 输出格式: yyyy年MM月dd日
	 */
	public static String formatDate(String value) {
		long lValue;
		try {
			 lValue = Long.parseLong(value);
			 // A 10-digit value is taken as seconds, e.g. "1500000000" becomes 1500000000000 ms.
			 // Any other length is used as milliseconds.
			 if (String.valueOf(lValue).length() == 10) {
				 lValue *= 1000;
			 }
		} catch (NumberFormatException e) {
			// Text that is not a number, or null, gives an empty string instead of a date.
			e.printStackTrace();
			return "";
		}

		return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(lValue));
	}
	
}
