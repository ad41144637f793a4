/*
 * Drives the app under Robolectric from launch: the splash screen's guide on a first run and its
 * absence on a later run, switching between the home screen's five tabs and back handling, and how
 * the REST client reports a reply that is not JSON. Each test builds its own activities and waits
 * on asynchronous loading with waitUntil before it asserts anything.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.dialogMessage;
import static com.ralraren.mdy.AppDriver.idle;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.home.HomeFragment;
import com.ralraren.mdy.module.info.now.InfoNowFragment;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.splash.SplashActivity;
import com.ralraren.mdy.module.mine.MineFragment;
import com.ralraren.mdy.module.shop.ShopListFragment;
import com.ralraren.mdy.module.tg.TgHotListFragment;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Start with the guide on the first run, the five tabs of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunShowsTheGuideWhoseLastPageOpensHomeLaterRunsGoStraightThere() throws Exception {
		// Reset comes before the splash activity is built, so anything the splash loads during
		// setup sees the reset backend.
		Backend.reset();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewPager guide = (ViewPager) splash.findViewById(R.id.guide_pager);
		// The guide adapter is set after setup returns, so the page count can only be read once
		// waitUntil sees it.
		waitUntil("guide pages", () -> guide.getAdapter() != null);
		// While the guide shows, the splash root view is hidden.
		assertEquals(View.GONE, splash.findViewById(R.id.splash_root).getVisibility());
		// Four pages put the last page at index 3.
		assertEquals(4, guide.getAdapter().getCount());
		guide.setCurrentItem(3);
		// Idling lets the pager lay out page 3 before its children are searched.
		idle();
		// The focused view is only a fallback; the loop replaces it with whichever page image has
		// a click listener, and the test relies on the last guide page being the only one that
		// sets one.
		View lastImage = guide.findFocus();
		for (int i = 0; i < guide.getChildCount(); i++) {
			View image = guide.getChildAt(i).findViewById(R.id.imageview);
			if (image.hasOnClickListeners()) {
				lastImage = image;
			}
		}
		// The flag is checked both before and after the tap, which proves that the tap on the last
		// image is what records it.
		assertFalse(PreferenceHelper.getInstance().getPreferences().getBoolean("splash_have_show_3.5", false));
		AppDriver.tap(lastImage);
		next(splash, HomeActivity.class);
		assertTrue(PreferenceHelper.getInstance().getPreferences().getBoolean("splash_have_show_3.5", false));

		// On the second run the stored flag sends the splash straight to HomeActivity, so the
		// guide adapter is never set and stays null.
		SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
		next(second, HomeActivity.class);
		assertNull(((ViewPager) second.findViewById(R.id.guide_pager)).getAdapter());
	}

	@Test
	public void eachTabMakesItsScreenOnFirstUseAndBackReturnsHomeThenAsksBeforeExit() throws Exception {
		HomeActivity home = AppDriver.start();
		// Fragments are made when first used: slot 0 fills for the home tab at start, and slot 1
		// stays null until its tab is tapped.
		waitUntil("home tab", () -> home.fragments.get(0) != null);
		assertTrue(home.fragments.get(0) instanceof HomeFragment);
		assertNull(home.fragments.get(1));

		// The two arrays run in parallel: tab i fills fragment slot i + 1, because slot 0 belongs
		// to the home tab.
		Class<?>[] screens = { ShopListFragment.class, TgHotListFragment.class, InfoNowFragment.class, MineFragment.class };
		View[] tabs = { home.shopTab, home.tuangouTab, home.infoTab, home.mineTab };
		for (int i = 0; i < tabs.length; i++) {
			AppDriver.tap(tabs[i]);
			assertTrue(screens[i].isInstance(home.fragments.get(i + 1)));
			assertTrue(home.fragments.get(i + 1).isVisible());
			assertTrue(home.fragments.get(0).isHidden());
		}
		// Going back to a tab that was already used reuses its fragment and hides the last one
		// shown (slot 4).
		AppDriver.tap(home.shopTab);
		assertTrue(home.fragments.get(1).isVisible());
		assertTrue(home.fragments.get(4).isHidden());

		// The latest dialog is captured first, so the assertSame below proves that the first back
		// press opens no dialog.
		Dialog before = ShadowDialog.getLatestDialog();
		home.onBackPressed();
		idle();
		assertTrue(home.homeTab.isChecked());
		assertTrue(home.fragments.get(0).isVisible());
		assertSame(before, ShadowDialog.getLatestDialog());
		// A back press while already on the home tab shows the exit confirmation and leaves the
		// activity running.
		home.onBackPressed();
		idle();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals(home.getString(R.string.exit_confirm_tip), dialogMessage());
		assertFalse(home.isFinishing());
	}

	/** A reply that is not JSON (an error page) fails as an unreachable server does, and can be asked again. */
	@Test
	public void aReplyThatIsNotJsonFailsAsNoNetworkAndTheSameUrlCanBeAskedAgain() throws Exception {
		// Starting the app first sets up the app before RestClient.getInstance() is used.
		AppDriver.start();
		List<Base> replies = new ArrayList<>();
		// Two rounds on the same URL show that a failed request does not stop the same URL from
		// being asked again.
		for (int i = 1; i <= 2; i++) {
			RestClient.getInstance().requestJson(new RestEntity(0, "http://server.example/notices"), new ResultCallback<Base>() {
				@Override
				public void onComplete(Base result) {
					replies.add(result);
				}
			});
			// The loop index is copied because the lambda can only capture an effectively final
			// variable.
			int asked = i;
			waitUntil("reply " + i, () -> replies.size() == asked);
			// -500 is the status that an unreachable server also gives, so a reply that is not
			// JSON is treated the same way.
			assertEquals(-500, replies.get(i - 1).status());
		}
	}
}
