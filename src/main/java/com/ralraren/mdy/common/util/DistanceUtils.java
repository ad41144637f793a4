/*
 * Computes great-circle distances from latitude/longitude pairs in degrees and turns a distance in
 * metres into a short label.
 */
package com.ralraren.mdy.common.util;

import java.text.DecimalFormat;

public final class DistanceUtils {
	/**
	 * Formats at most two decimals with no trailing zeros, and is shared by all callers.
	 */
	static DecimalFormat decimalFormat = new DecimalFormat("#.##");

	public static double calculateDistance(double latitude1, double longitude1,
			double latitude2, double longitude2) {
		double rad1 = (Math.PI * latitude1) / 180d;
		double rad2 = (Math.PI * latitude2) / 180d;
		double dif = rad1 - rad2;
		double sdlat = Math.pow(Math.sin(dif / 2d), 2d);
		double sdlong = Math.pow(
				Math.sin((longitude1 - longitude2) * Math.PI / 180d / 2d),
				2d);
		// Haversine formula with an Earth radius of 6378137 metres.
		double cal = 2d
				* 6378137d
				* Math.asin(Math.sqrt(sdlat + Math.cos(rad1) * Math.cos(rad2)
						* sdlong));
		// Rounding gives a long and the division is long division, so the result is whole metres:
		// cal 1234.56789 → round 12345679 → 1234.
		return (Math.round(10000d * cal) / 10000L);
	}

	public static String formatDistance(double distance) {
		StringBuilder builder = new StringBuilder();
		// Below 100 gives a fixed "< 100m"; 100 to 1000 prints the raw double with "m"; above
		// that, 2500 becomes "2.5km".
		if (distance < 100d) {
			builder.append("< 100m");
		} else if (distance <= 1000d) {
			builder.append(distance).append("m");
		} else {
			builder.append(decimalFormat.format(distance / 1000d)).append("km");
		}
		return builder.toString();
	}

}
