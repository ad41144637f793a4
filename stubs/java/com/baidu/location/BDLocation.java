// Stand-in for the Baidu Location SDK's BDLocation: one position fix.
package com.baidu.location;

public class BDLocation {
	/** A fix from the network locator (the only kind this stand-in gives). */
	public static final int TypeNetWorkLocation = 161;

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String addrStr;
	private final String city;

	BDLocation(double latitude, double longitude, float radius, String addrStr, String city) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.addrStr = addrStr;
		this.city = city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy in metres. */
	public float getRadius() {
		return radius;
	}

	/** The street address, or null when the client was not asked for addresses. */
	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public int getLocType() {
		return TypeNetWorkLocation;
	}
}
