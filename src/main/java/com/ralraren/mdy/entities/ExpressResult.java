/*
 * One tracking event with a time string and a description. Its helpers format that time as a short
 * date or compare it with another time string by calendar day.
 */
package com.ralraren.mdy.entities;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 快递追踪
 */
@SuppressLint("SimpleDateFormat")
public class ExpressResult extends BaseListResult<ExpressResult> {
	private static final long serialVersionUID = 7949087706712816004L;

	public String time;
	public String context;

	public String getTimeString() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		String result;
		try {
			// A time not in year-month-day hour:minute form makes parse throw, and the result is
			// then an empty string.
			Date date = format.parse(this.time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Calendar months start at 0, hence the +1; a time on day 5 of the third month gives
			// "3-5", with no zero padding.
			result = ((cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH));
		} catch (ParseException e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	public boolean isSameDay(String compareDate) {
		boolean result = false;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		try {
			Date date = format.parse(compareDate);
			Calendar calCompare = Calendar.getInstance();
			calCompare.setTime(date);
			Date date2 = format.parse(this.time);
			Calendar calSelf = Calendar.getInstance();
			calSelf.setTime(date2);
			// Same day means the same year and the same day-of-year, read in the default time
			// zone. An unparseable string on either side leaves the result false.
			if (calSelf.get(Calendar.YEAR) == calCompare.get(Calendar.YEAR) && calSelf.get(Calendar.DAY_OF_YEAR) == calCompare.get(Calendar.DAY_OF_YEAR)) {
				result = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String toString() {
		return "ExpressResult [time=" + time + ", context=" + context + "]";
	}
}
