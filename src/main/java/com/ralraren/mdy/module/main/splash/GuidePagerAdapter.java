/*
 * Feeds the guide ViewPager one GuideImageFragment for each drawable id in imageIds, and marks the
 * last page so that it can leave the guide.
 */
package com.ralraren.mdy.module.main.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class GuidePagerAdapter extends FragmentPagerAdapter {
    public GuidePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * SplashActivity sets this after construction, and getCount treats null as zero pages.
     */
    List<Integer> imageIds;

    public final int getCount() {
        return imageIds != null ? imageIds.size() : 0;
    }

    public final Fragment getItem(int position) {
        GuideImageFragment fragment = new GuideImageFragment();
        Bundle args = new Bundle();
        args.putInt("image", imageIds.get(position));
        // With the four ids from SplashActivity, only position 3 gets the flag.
        if (position == imageIds.size() - 1) {
            args.putBoolean("intent_key", true);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
