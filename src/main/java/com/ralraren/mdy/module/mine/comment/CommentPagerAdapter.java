/*
 * Supplies the pages of the comment tabs, creating a new CommentListFragment for each requested
 * position and passing the position as its "intent_key" type. Page 0 therefore lists group-buy
 * reviews, and every later page lists shop reviews.
 */
package com.ralraren.mdy.module.mine.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class CommentPagerAdapter extends FragmentStatePagerAdapter {

    int count;

    public CommentPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        // Sets the number of pages; MineCommentActivity passes the number of tab titles.
        this.count = count;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Fragment getItem(int position) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putInt("intent_key", position);
        fragment.setArguments(args);
        return fragment;
    }
}
