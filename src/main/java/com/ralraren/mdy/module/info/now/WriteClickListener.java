/*
 * Opens InfoWriteActivity for a result with request code 1002; InfoNowFragment.onActivityResult
 * reloads the list when that screen returns RESULT_OK.
 */
package com.ralraren.mdy.module.info.now;

import android.content.Intent;
import android.view.View;

final class WriteClickListener implements View.OnClickListener {
    final InfoNowFragment fragment;

    WriteClickListener(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), InfoWriteActivity.class);
        fragment.startActivityForResult(intent, 1002);
    }
}
