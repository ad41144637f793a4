// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of centre and/or zoom to apply to a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
	private final LatLng target;
	private final Float zoom;

	MapStatusUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	/** The status after this update: what it leaves unset is kept from the current one. */
	MapStatus apply(MapStatus current) {
		return new MapStatus(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
	}
}
