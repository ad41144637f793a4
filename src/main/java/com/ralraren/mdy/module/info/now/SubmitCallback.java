/*
 * Completes a post submission. The progress dialog closes, and on success the photo file is
 * deleted and the screen finishes with RESULT_OK. On both outcomes the submitting flag is cleared
 * and the server message is shown.
 */
package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class SubmitCallback extends ResultCallback<Base> {
    SubmitCallback(InfoWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Base entity) {
        // The progress dialog shown on submit closes on either outcome.
        DialogUtils.dismissProgressDialog();
        if (entity.success()) {
            PhotoUtils.getPhotoFile().delete();
            activity.setResult(InfoWriteActivity.RESULT_OK);
            activity.finish();
        }
        activity.submitting = false;
        activity.showToast(entity.message());
    }

    final InfoWriteActivity activity;
}
