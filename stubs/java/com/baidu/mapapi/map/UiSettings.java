// Stand-in for the Baidu Map SDK's UiSettings: the gesture switches of a map.
package com.baidu.mapapi.map;

public class UiSettings {
	private boolean overlookingGesturesEnabled = true;
	private boolean rotateGesturesEnabled = true;

	public void setOverlookingGesturesEnabled(boolean enabled) {
		overlookingGesturesEnabled = enabled;
	}

	public boolean isOverlookingGesturesEnabled() {
		return overlookingGesturesEnabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public boolean isRotateGesturesEnabled() {
		return rotateGesturesEnabled;
	}
}
