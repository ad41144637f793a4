/*
 * Handles the server's reply to the avatar upload started in MineFragment.onActivityResult. On
 * success the fragment's avatar view shows the cropped bitmap cut to a circle. In every case the
 * photo file is deleted and the server message is shown.
 */
package com.ralraren.mdy.module.mine;

import android.graphics.Bitmap;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.entities.Base;

final class AvatarUploadCallback extends ResultCallback<Base> {
    private final Bitmap bitmap;
    final MineFragment fragment;

    AvatarUploadCallback(MineFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;

    }

    @Override
    public final void onComplete(Base result) {
        if(result.success()) {
            fragment.avatarView.setImageBitmap(ImageFileUtils.toCircleBitmap(bitmap));
        }
        // Runs whether or not the upload succeeded, so retrying needs a fresh pick and crop.
        PhotoUtils.getPhotoFile().delete();
        fragment.showToast(result.message());
    }
}
