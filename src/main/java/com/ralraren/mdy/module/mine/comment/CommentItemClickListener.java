/*
 * Opens the detail screen for a tapped comment: a group-buy item by cid when the fragment's type
 * is 0, otherwise a shop by sid.
 */
package com.ralraren.mdy.module.mine.comment;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.Comment;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final CommentListFragment fragment;

    CommentItemClickListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked list position goes through the fragment's getDataPosition before it indexes
        // fragment.data.
        Comment comment = fragment.data.get(fragment.getDataPosition(position));
        if (fragment.type == 0) {
            // 团购商品
            Navigator.openTgDetail(fragment.getActivity(), comment.cid);
        } else {
            // 商家
            Navigator.openShopDetail(fragment.getActivity(), comment.sid);
        }
    }
}
