/*
 * Rounds a double to two decimals by formatting and parsing it back, e.g. 3.14159 → 3.14.
 */
package com.ralraren.mdy.common.util;

import android.annotation.SuppressLint;

import java.util.Locale;

public final class MathUtils {
	
	@SuppressLint("DefaultLocale")
	public static double roundToTwoDecimals(double d) {
		// Locale.US guarantees a '.' separator, which parseDouble needs.
		return Double.parseDouble(String.format(Locale.US, "%.2f", d));

	}

}
