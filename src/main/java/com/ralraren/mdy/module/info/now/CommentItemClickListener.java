/*
 * Opens a comment's action menu when a list row is tapped, and passes the chosen comment to a
 * CommentMenuListener.
 */
package com.ralraren.mdy.module.info.now;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.InfoDetailComment;

final class CommentItemClickListener implements AdapterView.OnItemClickListener{
    CommentItemClickListener(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has header rows, added in onCreate, ahead of the comments; getDataPosition maps
        // the clicked position to an index in data, and a negative result opens no menu.
        if (activity.getDataPosition(position) >= 0){
            final InfoDetailComment comment = activity.data.get(activity.getDataPosition(position));
            new AlertDialog.Builder(this.activity)
                    .setItems(R.array.comment_menu, new CommentMenuListener(this.activity, comment))
                    .create()
                    .show();
        }
    }

    final InfoDetailActivity activity;
}
