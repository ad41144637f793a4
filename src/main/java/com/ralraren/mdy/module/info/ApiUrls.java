/*
 * Builds news-server URLs by putting the fixed HOST in front of a path.
 */
package com.ralraren.mdy.module.info;

/**
 * 资讯接口地址. The news items come from their own server, not from ApiRequestFactory's API host;
 * the paths are not signed.
 */
public final class ApiUrls {

	private static final String HOST = "http://news-portal.example";

	private static ApiUrls instance = null;

	public static ApiUrls getInstance() {
		if (instance == null) {
			instance = new ApiUrls();
		}

		return instance;
	}

	/**
	 * @param path 接口路径及参数, 以 "/" 开头, 如 "/news_item.php?id=1"
	 * @return 完整地址
	 */
	public static String buildUrl(String path) {
		// Plain concatenation: "/news_item.php?id=1" becomes HOST followed by that path. A path
		// without its leading slash would run into the host name.
		return HOST + path;
	}

}
