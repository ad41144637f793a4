/*
 * Drives the app under Robolectric and prints the visible text of each screen. After the backend
 * starts, SplashActivity's guide pages are paged through and their images clicked. The activity
 * the splash starts is then built as HomeActivity, and each bottom tab is clicked in turn. main
 * exits with 0 when the run passes and 1 when it fails.
 */
package com.ralraren.mdy.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/**
 * Starts the app: the backend stand-in, then SplashActivity under Robolectric (its first run, with
 * the guide pages), on into HomeActivity and each of its tabs, printing what each screen shows.
 * Robolectric has no public way to start an activity outside its JUnit runner, so main() runs this
 * class through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartApp.class);
		// Failures are printed with their full stack traces before exiting.
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Backend.start();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		show("SplashActivity", splash.getWindow().getDecorView());
		run(3000);
		ViewPager guide = (ViewPager) splash.findViewById(R.id.guide_pager);
		for (int page = 0; page < guide.getAdapter().getCount(); page++) {
			guide.setCurrentItem(page);
			run(300);
			System.out.println("guide page " + (page + 1) + " of " + guide.getAdapter().getCount());
		}
		// Only pages the pager currently holds as children are checked, and only images that have
		// a click listener are clicked.
		for (int i = 0; i < guide.getChildCount(); i++) {
			View image = guide.getChildAt(i).findViewById(R.id.imageview);
			if (image.hasOnClickListeners()) {
				image.performClick();
			}
		}
		// HomeActivity is built from the intent the splash started, so that intent's extras carry
		// over.
		Intent next = shadowOf(splash).getNextStartedActivity();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		run(3000);
		View[] tabs = { home.homeTab, home.shopTab, home.tuangouTab, home.infoTab, home.mineTab };
		for (View tab : tabs) {
			tab.performClick();
			run(3000);
			// currentTab is read after the click and the wait, so it names the fragment the tab
			// switched to.
			show("HomeActivity, tab " + ((TextView) tab).getText(), home.fragments.get(home.currentTab).getView());
		}
	}

	private static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 100) {
			// Each step moves the main looper's clock on by 100 ms and sleeps 20 ms of real time
			// so background threads can deliver. run(3000) makes 30 steps.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	private static void show(String screen, View root) {
		System.out.println("== " + screen);
		StringBuilder out = new StringBuilder();
		texts(root, out);
		System.out.println(out.length() == 0 ? "(no text)" : out.toString().trim());
	}

	private static void texts(View view, StringBuilder out) {
		// Views that are invisible or gone are skipped along with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Newlines become spaces and " | " separates entries, so each screen prints on one
			// line.
			out.append(((TextView) view).getText().toString().replace('\n', ' ')).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
