// Stand-in for the Baidu Location SDK's LocationClientOption: how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
	String coorType = "gcj02";
	boolean needAddress;
	boolean openGps;
	int scanSpan;

	/** "bd09ll", "gcj02"...: the stand-in's fixes are given in the map's own coordinates. */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public String getCoorType() {
		return coorType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	/**
	 * Never read here; in the Baidu SDK it lets fixes use GPS.
	 */
	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** Below 1000 ms: one fix per start; otherwise a fix every scanSpan ms while started. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
