package com.ralraren.mdy.common.views;

final class InitialTabRunnable implements Runnable {

    InitialTabRunnable(SwitchPagerRadioGroup view, int tab) {
        this.group = view;
        this.index = tab;
    }

    @Override
    public final void run() {
        // For a positive index this taps the first tab header. For zero or below it does nothing.
        if (index > 0) {
            ((TipBarView) group.tabContainer.getChildAt(0)).performClick();
        }
    }

    private final SwitchPagerRadioGroup group;
    private final int index;
}
