/*
 * Runs the app under Robolectric and moves through it as a user would, handing each screen back as
 * it opens. Every step follows one pattern: act on a view, then run the main looper in short
 * slices while network calls finish on their own threads, until a condition holds or a 20-second
 * limit fails the test. Robolectric never starts activities by itself, so screens are chained by
 * taking the intent the current activity started and building that activity from it. Helpers for
 * lists, pagers, dialogs and popups read the screen through Robolectric shadows, and the backend
 * is reset on every start.
 */
package com.ralraren.mdy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.BaseListFragment;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.splash.SplashActivity;
import com.ralraren.mdy.module.tg.TgDetailActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
		// The reset comes first, so each start sees only the backend's seeded data.
		Backend.reset();
		PreferenceHelper.getInstance().setFlag("splash_have_show_3.5");
		// setup runs the splash through create, start and resume so its start-up work begins.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		return next(splash, HomeActivity.class);
	}

	/**
	 * As start(), with the seed user with orders, coupons, favourites and coins
	 * (stubs/backend/data) that an earlier run left logged in: the splash logs in again. The home
	 * screen then offers the daily sign-in (not signed yet today): the user passes it by.
	 */
	public static HomeActivity startAsKnownUser() throws Exception {
		User user = new User();
		user.setUserNameAndPsd("13800000001", "123456");
		// Credentials are saved before start, so the splash has a user to log in again silently.
		SessionManager.getInstance().saveUser(user);
		HomeActivity home = start();
		assertTrue("silent re-login", SessionManager.hasUid(SessionManager.getInstance().getSavedUser()));
		// The daily sign-in screen must be the first activity home starts; reading it here removes
		// it from the queue, so a later call to next sees the screen the test opens.
		assertTrue(nextIntent(home).getComponent().getClassName().endsWith(".SignNewActivity"));
		return home;
	}

	/** Waits for the activity that `from` starts next, and brings it up from that intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent started = nextIntent(from);
		if (!type.getName().equals(started.getComponent().getClassName())) {
			fail("expected " + type.getName() + " but " + started.getComponent().getClassName() + " started");
		}
		// Building from the started intent passes its extras on; the idle lets the new screen's
		// first requests answer.
		T activity = Robolectric.buildActivity(type, started).setup().get();
		idle();
		return activity;
	}

	/** Waits for the intent of the activity that `from` starts next. */
	public static Intent nextIntent(Activity from) {
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each start is seen once; the
		// assignment inside the lambda keeps it for the caller.
		waitUntil("an activity started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Runs the main thread (timers included) until the condition holds, while the network works. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		// The deadline is 20000 ms of wall-clock time from now.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Each pass runs 50 ms of main-looper time, firing posted tasks and due timers, then
			// sleeps 10 ms of real time so network threads make progress; the deadline is checked
			// only after a failed check, so a condition that holds at the last moment still
			// passes.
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
				// The interrupt is rethrown unchecked, so callers need no throws clause.
				throw new IllegalStateException(e);
			}
		}
	}

	/** Lets posted work and the requests under way finish. */
	public static void idle() {
		// Twenty fixed passes give 1000 ms of looper time and about 200 ms of real sleep, with no
		// condition to end early; steps whose result matters use waitUntil.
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
			// A ClickableLayout is ready once its last child carries the layout's own id, which
			// marks the overlay; that child is what receives the tap.
			waitUntil("tap target of " + view, () -> layout.getChildCount() > 0
					&& layout.getChildAt(layout.getChildCount() - 1).getId() == layout.getId());
			view = layout.getChildAt(layout.getChildCount() - 1);
		}
		// Refuses disabled or hidden views, which a user could not tap.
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
		// showedToast matches any toast shown so far, not only the latest one.
		waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
	}

	public static String lastToast() {
		// Returns null when no toast has been shown, as the silent re-login test expects.
		return ShadowToast.getTextOfLatestToast();
	}

	// --- reading and filling in the screen ---

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		// Searching from the decor view also finds views outside the content area.
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Types the text into the input with that id. */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The first view under root showing exactly that text, or null. */
	private static View findText(View root, String text) {
		// Matches the whole text exactly; the search is depth-first, starting with root itself.
		return first(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
	}

	/** Taps the view showing that text (or its first clickable parent). */
	public static void tapText(View root, String text) {
		View view = findText(root, text);
		assertNotNull("view with text " + text, view);
		// Climbs to the nearest clickable ancestor and stops at the top view if none is clickable.
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		tap(view);
	}

	private static View first(View root, Predicate<View> wanted) {
		if (wanted.test(root)) {
			return root;
		}
		// A view that is not a ViewGroup never enters the loop, so only root itself is tested.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = first(((ViewGroup) root).getChildAt(i), wanted);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The content of the popup window shown last. */
	public static View popupContent() {
		// Takes the latest popup window the application has seen.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	public static String dialogMessage() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}

	/** Confirms the dialog shown last. */
	public static void confirmDialog() {
		// Goes through tap, so a disabled or hidden confirm button fails the test.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
	}

	/** The body of a page that the backend stand-in serves. */
	public static String fetch(String url) throws IOException {
		// try-with-resources closes the stream even if reading fails.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	// --- lists ---

	/** Rows of a list under its headers. */
	public static int items(AbsListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			// Unwrapping the header adapter keeps headers out of the count; a list with no adapter
			// counts 0.
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	/** The data row of a list as the user sees it (headers skipped). */
	public static View row(AbsListView list, int row) {
		// Only a ListView has headers to skip: with one header, row 2 is position 3. getView with
		// a null convertView builds a new view, not the one on screen.
		int position = (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0) + row;
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the data row (under the headers) of a list. */
	public static void tapRow(ListView list, int row) {
		int position = list.getHeaderViewsCount() + row;
		// performItemClick gives the click listener the position including headers, just as a real
		// tap would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		idle();
	}

	/** Taps the data row showing that text, once the list shows it. */
	public static void tapRowShowing(ListView list, String text) {
		// The row stays at -1 until found; every poll counts the items again, because the list can
		// fill while waiting.
		int[] row = { -1 };
		waitUntil("row " + text, () -> {
			for (int i = 0; i < items(list); i++) {
				if (findText(row(list, i), text) != null) {
					row[0] = i;
					return true;
				}
			}
			return false;
		});
		tapRow(list, row[0]);
	}

	/** A pull past the list's end, as a user loads the next page: the list's own refresh listener. */
	public static void pullUp(PullToRefreshListView list) throws Exception {
		// No pull gesture is simulated, so reflection reads the private mOnRefreshListener2 field
		// and calls onPullUpToRefresh directly; this works only when the list has an
		// OnRefreshListener2 set.
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(list);
		listener.onPullUpToRefresh(list);
		idle();
	}

	/** Shows the pager's page at that position and returns its fragment, once its list is loaded. */
	@SuppressWarnings("unchecked")
	public static <F extends BaseListFragment<?>> F page(ViewPager pager, int position) {
		pager.setCurrentItem(position);
		idle();
		PagerAdapter adapter = pager.getAdapter();
		// instantiateItem is wrapped in startUpdate and finishUpdate, as the pager itself calls
		// it, to get the page's fragment at that position.
		adapter.startUpdate(pager);
		F fragment = (F) adapter.instantiateItem(pager, position);
		adapter.finishUpdate(pager);
		// A non-null data field marks the page's first load as finished.
		waitUntil("page " + position + " loaded", () -> fragment.data != null);
		return fragment;
	}

	/** The list of a list fragment. */
	public static ListView list(BaseListFragment<?> fragment) {
		// Takes the first PullToRefreshListView under the fragment's view and returns the ListView
		// inside it.
		return ((PullToRefreshListView) first(fragment.getView(), view -> view instanceof PullToRefreshListView)).getRefreshableView();
	}

	// --- ways through the app that several jobs take ---

	/** Taps the mine tab's grid cell at that index (0 我的团购券, 1 我的积分 ... 10 我的代金券). */
	public static void tapMineCell(HomeActivity home, int index) {
		tap(home.mineTab);
		// Index 4 of fragments is used as the mine tab's fragment; getChildAt reaches only the
		// cells that are laid out.
		GridView grid = (GridView) home.fragments.get(4).getView().findViewById(R.id.gridview);
		tap(grid.getChildAt(index).findViewById(R.id.container));
	}

	/** Opens the deal with that title from the hot deals of the deals tab and waits for its detail. */
	public static TgDetailActivity openHotDeal(HomeActivity home, String title) {
		tap(home.tuangouTab);
		// Index 2 of fragments is used as the deals tab's fragment.
		tapRowShowing(((PullToRefreshListView) home.fragments.get(2).getView().findViewById(R.id.pullRefreshList)).getRefreshableView(), title);
		TgDetailActivity detail = next(home, TgDetailActivity.class);
		// The detail is treated as loaded once its title shows anywhere on the screen.
		waitUntil("deal detail", () -> findText(detail.getWindow().getDecorView(), title) != null);
		return detail;
	}
}
