/*
 * Switches the pager to its second page when the launching intent's boolean intent_key extra is
 * true.
 */
package com.ralraren.mdy.module.mine.tgchefang;

final class InitialPageRunnable implements Runnable {
    final MineTgChefangActivity activity;

    InitialPageRunnable(MineTgChefangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.getIntent().getBooleanExtra("intent_key", false)) {
            this.activity.viewPager.setCurrentItem(1);
        }
    }
}
