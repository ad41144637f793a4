// Stand-in for ShareSDK's PlatformDb: what a platform keeps of its signed-in account (token, nickname...).
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
	private final HashMap<String, String> values = new HashMap<String, String>();

	public String get(String key) {
		return values.get(key);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	void removeAccount() {
		values.clear();
	}
}
