/*
 * Adjusts the detail screen's empty-state header as the list load status changes.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;
import android.widget.ListView;

import com.ralraren.mdy.module.main.StatusListener;

final class  LoadStateListener implements StatusListener{
    @Override
    public final void onStatusChanged(int state, String message) {
        // State 2 hides the empty container and shows the given message in emptyText2.
        if (state == 2){
            activity.emptyContainer.setVisibility(View.GONE);
            activity.emptyText2.setVisibility(View.VISIBLE);
            activity.emptyText2.setText(message);
        }else if (state == 1 && activity.emptyText2.getVisibility() == View.GONE){
            ListView listView = (ListView) activity.refreshView.getRefreshableView();
            listView.removeHeaderView(activity.emptyView);
        }
    }

    LoadStateListener(final InfoDetailActivity activity){
        this.activity = activity;
    }

    final InfoDetailActivity activity;
}
