/*
 * Listener for a row's comment button that opens the detail screen for its entity. It passes true
 * as the last argument, where a plain row tap passes false.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.InfoEntity;

/**
 * Opens the detail screen from a row's comment button, passing the entity and row position through the
 * list's fragment.
 */
final class CommentButtonClickListener implements View.OnClickListener{
    CommentButtonClickListener(InfoListAdapter adapter, InfoEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        // The entity and position are captured when the listener is built and are not re-read when
        // it is clicked.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openInfoDetail(this.adapter.fragment, this.entity, this.position, true);
    }

    private final InfoEntity entity;
    private final int position;
    final InfoListAdapter adapter;
}
