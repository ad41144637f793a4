/*
 * Validates a new post from InfoWriteActivity and sends it as a file upload, with SubmitCallback
 * handling the reply.
 */
package com.ralraren.mdy.module.info.now;

import android.text.TextUtils;
import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;

import java.io.File;
import java.util.HashMap;

final class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(InfoWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // While a send is in flight, taps do nothing; each rejecting branch below clears the flag
        // again.
        if (!activity.submitting) {
            activity.submitting = true;
            String content = activity.contentInput.getText().toString().trim();
            // The text is trimmed first, so whitespace alone counts as empty; empty text is
            // allowed only when a picture is shown.
            if (TextUtils.isEmpty(content) && activity.photoContainer.getVisibility() == View.GONE) {
                activity.showToast(R.string.info_write_empty_message);
                activity.submitting = false;
            } else if (content.length() > 500) {
                activity.showToast("内容不能多于500字");
                activity.submitting = false;
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("content", content);
                // file stays null when no bitmap is held, and null is then passed as the upload
                // file with the text parameters.
                File file = null;
                if (activity.photo != null) {
                    // The bitmap's width and height are sent along with the file.
                    params.put("image_width", String.valueOf(activity.photo.getWidth()));
                    params.put("image_height", String.valueOf(activity.photo.getHeight()));
                    file = PhotoUtils.getPhotoFile();
                }
                // SubmitCallback closes the dialog opened here.
                DialogUtils.showProgressDialog(activity);
                RestClient.getInstance().uploadFile(ApiRequestFactory.getInstance().buildUrl("/joke/submit_joke.r", true),
                        "image", file, params, new SubmitCallback(activity));
            }
        }
    }

    final InfoWriteActivity activity;
}
