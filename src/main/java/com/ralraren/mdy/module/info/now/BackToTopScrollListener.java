/*
 * Scroll listener that fades the fragment's back-to-top button in or out as the list moves away
 * from, or back to, its first two items.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.ralraren.mdy.R;

final class BackToTopScrollListener implements AbsListView.OnScrollListener {
    final InfoNowFragment fragment;

    BackToTopScrollListener(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state is not used; only the position reported to onScroll matters.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Button shows once the first visible item is past index 1 and hides at 0 or 1.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // hide the back to top button
        if(firstVisibleItem <= 1
                && fragment.backToTopButton.getVisibility() == View.VISIBLE){
            // The visibility check makes the fade run once per change rather than on every scroll
            // callback; hiding uses fade_out.
            fragment.backToTopButton.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.fade_out);
            fragment.backToTopButton.startAnimation(animation);
        }
        // show the back to top button
        else if(firstVisibleItem > 1
                && fragment.backToTopButton.getVisibility() == View.GONE){
            // For example, scrolling so item 2 is first shows the button with fade_in, and
            // scrolling back to item 1 hides it again.
            fragment.backToTopButton.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.fade_in);
            fragment.backToTopButton.startAnimation(animation);
        }
    }
}
