/*
 * Repaints the step indicators when the pager changes page. Every step text and line is first
 * reset to the disabled look, then the one for the new page is enabled, so only one step is
 * highlighted at a time. In reset mode page 1 lights the third indicator, which that mode relabels
 * as its second step. The title bar's right button is hidden on page 2 and shown on every other
 * page.
 */
package com.ralraren.mdy.module.home.login;

import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;

final class RegisterPageListener implements ViewPager.OnPageChangeListener {
    final RegisterActivity activity;

    RegisterPageListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        // Resetting all three first keeps the previous page's highlight from staying lit.
        this.activity.stepOneText.setBackgroundResource(R.drawable.register_step_text_disable_bg);
        this.activity.stepOneLine.setBackgroundColor(this.activity.getResources().getColor(R.color.new_login_button_destroy_bg));
        this.activity.stepTwoText.setBackgroundResource(R.drawable.register_step_text_disable_bg);
        this.activity.stepTwoLine.setBackgroundColor(this.activity.getResources().getColor(R.color.new_login_button_destroy_bg));
        this.activity.stepThreeText.setBackgroundResource(R.drawable.register_step_text_disable_bg);
        this.activity.stepThreeLine.setBackgroundColor(this.activity.getResources().getColor(R.color.new_login_button_destroy_bg));
        switch (position) {
            case 0: {
                this.activity.stepOneText.setBackgroundResource(R.drawable.register_step_text_enable_bg);
                this.activity.stepOneLine.setBackgroundColor(this.activity.getResources().getColor(R.color.register_step_line_enable_bg));
                break;
            }
            case 1: {
                // In register mode page 1 is step two. Reset mode has only pages 0 and 1, so its
                // last page lights the third indicator.
                if (this.activity.isRegisterMode()) {
                    this.activity.stepTwoText.setBackgroundResource(R.drawable.register_step_text_enable_bg);
                    this.activity.stepTwoLine.setBackgroundColor(this.activity.getResources().getColor(R.color.register_step_line_enable_bg));
                    break;
                }
                this.activity.stepThreeText.setBackgroundResource(R.drawable.register_step_text_enable_bg);
                this.activity.stepThreeLine.setBackgroundColor(this.activity.getResources().getColor(R.color.register_step_line_enable_bg));
                break;
            }
            case 2: {
                this.activity.stepThreeText.setBackgroundResource(R.drawable.register_step_text_enable_bg);
                this.activity.stepThreeLine.setBackgroundColor(this.activity.getResources().getColor(R.color.register_step_line_enable_bg));
                break;
            }
        }
        // Page 2 exists only in register mode, so in reset mode the right button stays shown on
        // every page.
        if (position == 2) {
            this.activity.getTitlebar().hideRightButton();
            return;
        }
        this.activity.getTitlebar().showRightButton();
    }
}
