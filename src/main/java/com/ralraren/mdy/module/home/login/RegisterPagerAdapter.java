/*
 * Supplies the register pages: 0 is the mobile page, 1 the verify page and 2 the info page, with
 * the count (3 or 2) set by the activity. Each getItem call builds a new fragment and stores it in
 * the matching public field, which RegisterActivity uses to forward clicks.
 */
package com.ralraren.mdy.module.home.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class RegisterPagerAdapter extends FragmentStatePagerAdapter {
    int pageCount;
    public RegisterVerifyFragment verifyFragment;
    public RegisterInfoFragment infoFragment;
    public RegisterMobileFragment mobileFragment;

    public RegisterPagerAdapter(final FragmentManager fragmentManager, final int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final Fragment getItem(final int position) {
        // Positions outside 0 to 2 would return null; getCount keeps the pager within that range.
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = this.mobileFragment = new RegisterMobileFragment();
                break;
            }
            case 1: {
                fragment = this.verifyFragment = new RegisterVerifyFragment();
                break;
            }
            case 2: {
                fragment = this.infoFragment = new RegisterInfoFragment();
                break;
            }
        }
        return fragment;
    }
}
