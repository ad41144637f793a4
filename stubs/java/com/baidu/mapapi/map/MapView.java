// Stand-in for the Baidu Map SDK's MapView (a map renderer): a plain ViewGroup inflated from XML
// that owns one BaiduMap and draws no map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap();
	private boolean resumed;

	public MapView(Context context) {
		super(context);
		BitmapDescriptorFactory.init(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		BitmapDescriptorFactory.init(context);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
		map.clear();
	}

	/** True between onResume and onPause/onDestroy. */
	public boolean isResumed() {
		return resumed;
	}
}
