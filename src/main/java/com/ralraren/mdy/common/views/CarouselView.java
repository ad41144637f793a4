/*
 * An image carousel that shows a list of views in a ViewPager with a circle page indicator and can
 * advance one page every four seconds. setImages must run before startAutoScroll, because
 * CarouselScrollTask reads images and takes the modulo of its size. Work is split between
 * CarouselScrollTask, which runs on a scheduler thread and computes the next index, and
 * CarouselSwitchTask, which is posted to this view so the page change happens on the UI thread.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.adapter.ViewListPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CarouselView extends RelativeLayout {
    ViewPager viewPager;
    private CirclePageIndicator indicator;
    
    private ScheduledExecutorService scheduler;
    /**
     * Written by CarouselScrollTask on the scheduler thread and read by CarouselSwitchTask on the
     * UI thread.
     */
    int currentPosition = 0;
    ArrayList<? extends View> images;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_carousel_view, this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    public final void startAutoScroll() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after 4 seconds, and each later tick 4 seconds after the previous
        // one ends. Each call makes a new scheduler and overwrites the field, so stopAutoScroll
        // shuts down only the latest one.
        scheduler.scheduleWithFixedDelay(new CarouselScrollTask(this), 4L, 4L, TimeUnit.SECONDS);
    }

    public final void setImages(ArrayList<? extends View> images) {
        this.images = images;
        viewPager.setAdapter(new ViewListPagerAdapter(images));
        indicator.setViewPager(viewPager);
        viewPager.setOnTouchListener(new CarouselTouchListener(this));
    }
    
    public final void stopAutoScroll() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }
}
