package com.ralraren.mdy.common.views;

final class InitialTabRunnable implements Runnable {

    InitialTabRunnable(SwitchPagerRadioGroup group, int tabCount) {
        this.group = group;
        this.tabCount = tabCount;
    }

    @Override
    public final void run() {
        // For a positive count this taps the first tab header. For zero or below it does nothing.
        if (tabCount > 0) {
            ((TipBarView) group.tabContainer.getChildAt(0)).performClick();
        }
    }

    private final SwitchPagerRadioGroup group;
    private final int tabCount;
}
