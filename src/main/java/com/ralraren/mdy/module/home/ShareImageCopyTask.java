/*
 * Background job started by HomeInitializer.init. It copies the share1.png asset to external
 * storage using the context stored there.
 */
package com.ralraren.mdy.module.home;

import com.ralraren.mdy.common.util.ImageFileUtils;

final class ShareImageCopyTask implements Runnable {
	final HomeInitializer owner;

	ShareImageCopyTask(HomeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ImageFileUtils.copyAssetToSdcard(owner.context, "share1.png");
	}
}
