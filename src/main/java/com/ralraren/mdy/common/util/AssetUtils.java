/*
 * Reads a whole file from the app's assets into a String using the platform default charset, and
 * returns an empty string if opening or reading throws IOException.
 */
package com.ralraren.mdy.common.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetUtils {
	
	public static String readAssetText(Context context, String path) {
		String result = "";
		try {
			InputStream inputStream = context.getAssets().open(path);
			// The buffer is sized from available(), and a single read() call fills it.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			result = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
