package com.ralraren.mdy;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralraren.mdy.common.util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

	@Test
	public void readsSecondsAndMillisecondsAndFallsBackOnUnknownCodes() {
		long ms = 1500000000000L;
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
		assertEquals(day, TimeFormatter.formatTimestamp("1500000000", 103));
		assertEquals(day, TimeFormatter.formatTimestamp(String.valueOf(ms), 103));
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(ms)),
				TimeFormatter.formatTimestamp("1500000000", 999));
		assertEquals("", TimeFormatter.formatTimestamp("not a time", 102));
		Calendar afternoon = Calendar.getInstance();
		afternoon.set(2017, Calendar.JULY, 14, 15, 30);
		assertEquals("2017-07-14 15:30", TimeFormatter.formatTimestamp(String.valueOf(afternoon.getTimeInMillis() / 1000), 101));
	}
}
