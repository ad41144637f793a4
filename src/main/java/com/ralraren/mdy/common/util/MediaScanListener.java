/*
 * Receives media-scan completion from PhotoUtils.scanMediaFile and calls
 * LongStackHolder.releaseStack for each scanned path.
 */
package com.ralraren.mdy.common.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	@Override
	public final void onScanCompleted(String path, Uri uri) {
		LongStackHolder.releaseStack();
	}
}
