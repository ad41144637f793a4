// Stand-in for ShareSDK's ShareSDK entry point: gives the platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

public final class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static synchronized void initSDK(Context context) {
		if (platforms.isEmpty()) {
			platforms.put(SinaWeibo.NAME, new SinaWeibo());
			platforms.put(TencentWeibo.NAME, new TencentWeibo());
		}
	}

	public static synchronized void stopSDK(Context context) {
		platforms.clear();
	}

	/** Null for a name that is not a known platform, or before initSDK. */
	public static synchronized Platform getPlatform(Context context, String name) {
		return platforms.get(name);
	}
}
