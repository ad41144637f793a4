package com.ralraren.mdy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.splash.SplashActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Runs the app from its start under Robolectric against the backend stand-in (reset for each
 * test), and moves through it as a user would: taps, the screens they open, the answers awaited.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** Starts the app at its launcher (guide pages already seen) and returns the home screen. */
	public static HomeActivity start() throws Exception {
		Backend.reset();
		PreferenceHelper.getInstance().setFlag("splash_have_show_3.5");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		return next(splash, HomeActivity.class);
	}

	/**
	 * As start(), with a user that an earlier run left logged in: the splash logs in again. The
	 * home screen then offers the daily sign-in (not signed yet today): the user passes it by.
	 */
	public static HomeActivity startAs(String phone, String password) throws Exception {
		User user = new User();
		user.setUserNameAndPsd(phone, password);
		SessionManager.getInstance().saveUser(user);
		HomeActivity home = start();
		assertTrue("silent re-login", SessionManager.hasUid(SessionManager.getInstance().getSavedUser()));
		Intent[] prompt = new Intent[1];
		waitUntil("daily sign-in prompt", () -> (prompt[0] = shadowOf(home).getNextStartedActivity()) != null);
		assertTrue(prompt[0].getComponent().getClassName().endsWith(".SignNewActivity"));
		return home;
	}

	/** The seed user with orders, coupons, favourites and coins (stubs/backend/data). */
	public static HomeActivity startAsKnownUser() throws Exception {
		return startAs("13800000001", "123456");
	}

	/** Waits for the activity that `from` starts next, and brings it up from that intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		waitUntil(type.getSimpleName() + " started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (!type.getName().equals(started[0].getComponent().getClassName())) {
			fail("expected " + type.getName() + " but " + started[0].getComponent().getClassName() + " started");
		}
		T activity = Robolectric.buildActivity(type, started[0]).setup().get();
		idle();
		return activity;
	}

	/** Runs the main thread (timers included) until the condition holds, while the network works. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for: " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Lets posted work and the requests under way finish. */
	public static void idle() {
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Taps a view; a ClickableLayout takes taps on the overlay it adds after its first layout. */
	public static void tap(View view) {
		assertNotNull("view to tap", view);
		if (view instanceof ClickableLayout) {
			ViewGroup layout = (ViewGroup) view;
			waitUntil("tap target of " + view, () -> layout.getChildCount() > 0
					&& layout.getChildAt(layout.getChildCount() - 1).getId() == layout.getId());
			view = layout.getChildAt(layout.getChildCount() - 1);
		}
		assertTrue("enabled: " + view, view.isEnabled() && view.isShown());
		view.performClick();
		idle();
	}

	/** Taps the view with that id on the screen. */
	public static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	/** Waits for a toast with that text. */
	public static void waitToast(String text) {
		waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
