/*
 * Launches the app under Robolectric through AppDriver against the in-process backend and drives
 * the home screen by tapping its views. It then compares what each tap opens, or writes, with rows
 * looked up in the backend's Store and Backend tables. The opened helper turns the next started
 * intent into a "ClassName id" string, which tests split on the space and check against Store
 * lookups. The restart helper relaunches from SplashActivity without resetting the backend, so one
 * launch can see what an earlier launch stored. The tests depend on the seeded data: five featured
 * deals and shops, six carousel pages, and user uid 1.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.fetch;
import static com.ralraren.mdy.AppDriver.idle;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.nextIntent;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.common.views.CarouselView;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Category;
import com.ralraren.mdy.entities.CategorySet;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.webview.WebViewActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailInfoActivity;
import com.ralraren.mdy.module.tg.TgDetailActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderSubmitActivity;
import com.ralraren.mdy.module.main.splash.SplashActivity;
import com.ralraren.mdy.module.mine.SignNewActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Backend;
import backend.Store;

/** The home screen, the daily sign-in, the start-up chores, the web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** The screen the activity opens next: its class and the id it is given. */
	private static String opened(HomeActivity home) {
		// Takes the intent the activity started next, as AppDriver's nextIntent hands it back;
		// each call moves on, so every tap needs its own opened call.
		Intent started = nextIntent(home);
		// Some screens receive their id as "intent_id" and others as "intent_key", and "intent_id"
		// wins when both are present; with neither, id is null and the result ends in "null", as
		// the weather and search cells of the service grid show.
		String id = started.hasExtra("intent_id") ? started.getStringExtra("intent_id") : started.getStringExtra("intent_key");
		// The greedy ".*\\." removes everything up to the last dot, so
		// "com.ralraren.mdy.module.tg.TgDetailActivity" with id 42 becomes "TgDetailActivity 42";
		// an id that contains a space would break the callers' split.
		return started.getComponent().getClassName().replaceFirst(".*\\.", "") + " " + id;
	}

	private static HomeActivity homeWithContent() throws Exception {
		HomeActivity home = AppDriver.start();
		// The deal layout turning VISIBLE is taken as the sign that the home data has arrived; the
		// lists and the carousel read afterwards rely on this wait.
		waitUntil("home content", () -> home.findViewById(R.id.tuangou_layout).getVisibility() == View.VISIBLE);
		return home;
	}

	private static int carouselPages(HomeActivity home) {
		// Reads the page count from the pager's adapter, so the carousel must have loaded, which
		// homeWithContent waits for.
		return ((ViewPager) home.findViewById(R.id.car_ousel).findViewById(R.id.viewPager)).getAdapter().getCount();
	}

	/** Brings the carousel's page to the front and taps it. */
	private static void tapCarouselPage(HomeActivity home, int page) {
		CarouselView carousel = (CarouselView) home.findViewById(R.id.car_ousel);
		// Held still, so that the page stays in front while it is tapped.
		carousel.stopAutoScroll();
		ViewPager pager = (ViewPager) carousel.findViewById(R.id.viewPager);
		// Passing false skips the smooth scroll, so the page is in place at once, and idle lets
		// the pager lay it out before its children are read.
		pager.setCurrentItem(page, false);
		idle();
		// The pager also keeps neighbouring pages as children; the page in front is the one whose
		// left edge equals the pager's scrollX. If no child matches, nothing is tapped.
		for (int c = 0; c < pager.getChildCount(); c++) {
			if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
				tap(pager.getChildAt(c));
				return;
			}
		}
	}

	/** Runs the app again from its launcher, the backend as it stands. */
	private static HomeActivity restart() {
		// setup runs the splash screen's lifecycle; next waits for the HomeActivity it starts and
		// returns it, leaving the Store as the last launch left it.
		return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
	}

	@Test
	public void homeShowsFeaturedDealsAndShopsAndEachCarouselPictureOpensItsPage() throws Exception {
		HomeActivity home = homeWithContent();
		ListView tuans = (ListView) home.findViewById(R.id.tuangou_list);
		ListView shops = (ListView) home.findViewById(R.id.shop_list);
		assertEquals(5, tuans.getAdapter().getCount());
		assertEquals(5, shops.getAdapter().getCount());
		String title = text(tuans.getChildAt(0), R.id.tuan_title_text);
		// Clicks the first row by adapter position 0; the list has no header here, because child 0
		// and position 0 are used together.
		tuans.performItemClick(tuans.getChildAt(0), 0, 0);
		String deal = opened(home);
		// The second token of opened is the deal id, used to fetch the backend row the list
		// showed.
		JsonObject tuan = Store.find("tuans", "id", deal.split(" ")[1]);
		assertEquals("TgDetailActivity", deal.split(" ")[0]);
		assertEquals(title, tuan.get("title").getAsString());
		// The first featured deal must carry the "hot" flag "1" in the backend.
		assertEquals("1", tuan.get("hot").getAsString());
		String name = text(shops.getChildAt(0), R.id.shop_collect_item_name);
		shops.performItemClick(shops.getChildAt(0), 0, 0);
		String shop = opened(home);
		assertEquals("ShopDetailActivity", shop.split(" ")[0]);
		assertEquals(name, Store.find("shops", "id", shop.split(" ")[1]).get("shopname").getAsString());

		List<String> pages = new ArrayList<String>();
		// The page count is read again on each pass, and each page is tapped and its opened result
		// recorded in order.
		for (int i = 0; i < carouselPages(home); i++) {
			tapCarouselPage(home, i);
			pages.add(opened(home));
		}
		assertEquals(6, pages.size());
		// The first two carousel pages must open exactly the same screen and id as the first deal
		// row and the first shop row did.
		assertEquals(deal, pages.get(0));
		assertEquals(shop, pages.get(1));
		assertTrue(pages.get(2).startsWith("InfoActivity "));
		assertTrue(pages.get(3).startsWith("TgLotteryDetailActivity "));
		String[] car = pages.get(4).split(" "), estate = pages.get(5).split(" ");
		assertEquals("TgChefangDetailActivity", car[0]);
		// Car and estate pages both open TgChefangDetailActivity; they differ only in the
		// realtuans row's "type".
		assertEquals("car", Store.find("realtuans", "id", car[1]).get("type").getAsString());
		assertEquals("TgChefangDetailActivity", estate[0]);
		assertEquals("estate", Store.find("realtuans", "id", estate[1]).get("type").getAsString());
	}

	@Test
	public void serviceGridAndMoreLinksOpenTheirScreensAndTheHomePictureShowsAndShares() throws Exception {
		HomeActivity home = homeWithContent();
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.category_grid);
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			tap(grid.getChildAt(i));
			cells.add(opened(home));
		}
		// The first four cells open TgListActivity with a category name as their id, and the
		// second and fourth open the same category; the last four pass no id at all.
		assertEquals(Arrays.asList("TgListActivity 美食", "TgListActivity 休闲娱乐", "TgListActivity 酒店", "TgListActivity 休闲娱乐",
				"WeatherActivity null", "IllegalSearchActivity null", "ExpressSearchActivity null", "ServiceActivity null"), cells);

		// The "more" links switch tabs inside HomeActivity instead of starting an activity, so the
		// check is on the checked tab and which fragment is visible. Tapping homeTab afterwards
		// brings back the views the next step taps.
		tap(home, R.id.tuangou_more);
		assertTrue(home.tuangouTab.isChecked());
		assertTrue(home.fragments.get(2).isVisible());
		tap(home.homeTab);
		tap(home, R.id.shop_more);
		assertTrue(home.shopTab.isChecked());
		assertTrue(home.fragments.get(1).isVisible());
		tap(home.homeTab);

		View scroll = home.findViewById(R.id.scroll_view);
		tap(home, R.id.home_pic_show_button);
		// Showing the home picture hides the whole scroll view.
		assertEquals(View.GONE, scroll.getVisibility());
		String picture = "http://img.example/files/home/picshow.jpg";
		assertEquals(picture, ((CustomNetWorkImageView) home.findViewById(R.id.home_pic_show)).getImageURL());
		tap(home, R.id.home_share_button);
		// The share started from the picture view carries the same picture URL as its image and
		// the app's shareContent string as its text.
		assertEquals(picture, OnekeyShare.getLastShown().getParams().get("imageUrl"));
		assertEquals(home.getString(R.string.shareContent), OnekeyShare.getLastShown().getParams().get("text"));
		tap(home, R.id.home_pic_hide_button);
		// Restoring the scroll view is awaited rather than checked at once, because it need not
		// happen within the tap.
		waitUntil("home content back", () -> scroll.getVisibility() == View.VISIBLE);
	}

	@Test
	public void aDealsFullTextPageHasAPriceBarThatOpensTheOrderAndACarDealsInfoTabShowsItsPage() throws Exception {
		HomeActivity home = homeWithContent();
		ListView tuans = (ListView) home.findViewById(R.id.tuangou_list);
		tuans.performItemClick(tuans.getChildAt(0), 0, 0);
		// The deal screen receives its id under "intent_key", which is used to fetch the deal row.
		TgDetailActivity detail = next(home, TgDetailActivity.class);
		JsonObject tuan = Store.find("tuans", "id", detail.getIntent().getStringExtra("intent_key"));
		View fullText = detail.findViewById(R.id.clickableview_bdjj_bottom_layout);
		// Waits until the full-text bar is shown, which happens once the deal detail has loaded.
		waitUntil("deal detail", () -> fullText != null && fullText.isShown());
		tap(fullText);
		WebViewActivity web = next(detail, WebViewActivity.class);
		String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
		// The web page is the server's allinfo page for this deal id, and fetching that URL must
		// return a body that contains the deal's detail text.
		assertEquals("http://server.example/mtuan/allinfo?tuanid=" + tuan.get("id").getAsString(), url);
		assertTrue(fetch(url).contains(tuan.get("detail").getAsString()));
		assertEquals(tuan.get("price").getAsString(), text(web, R.id.price));
		assertEquals(tuan.get("oldprice").getAsString(), text(web, R.id.oldPrice));
		String download = "https://server.example/files/menu.pdf";
		// Calls the WebView's download listener directly, as a download link would; the screen
		// must hand the file URL to another activity as the intent data.
		shadowOf((WebView) web.findViewById(R.id.webview)).getDownloadListener().onDownloadStart(download, "", "", "application/pdf", 0);
		assertEquals(download, nextIntent(web).getDataString());
		tap(web, R.id.button);
		// The price bar's button opens the order screen, which receives the deal as a serialized
		// TgDetail under "intent_entity" with the same id.
		assertEquals(tuan.get("id").getAsString(), ((TgDetail) next(web, PayOrderSubmitActivity.class).getIntent().getSerializableExtra("intent_entity")).id);

		// With six pages, carouselPages - 2 is index 4, the car deal page found by the first test.
		tapCarouselPage(home, carouselPages(home) - 2);
		TgChefangDetailActivity car = next(home, TgChefangDetailActivity.class);
		JsonObject real = Store.find("realtuans", "id", car.getIntent().getStringExtra("intent_id"));
		View more = car.findViewById(R.id.detail_chevron);
		// The chevron is awaited like the full-text bar, since it is shown only after the car deal
		// loads.
		waitUntil("car deal detail", () -> more != null && more.isShown());
		tap(more);
		TgChefangDetailInfoActivity info = next(car, TgChefangDetailInfoActivity.class);
		WebView tab = (WebView) info.findViewById(R.id.webview);
		url = shadowOf(tab).getLastLoadedUrl();
		assertEquals("http://server.example/groupon/show_info?id=" + real.get("id").getAsString(), url);
		assertTrue(fetch(url).contains(real.get("info").getAsString()));
		// The info tab's WebView hands off downloads in the same way as the deal's full-text page.
		shadowOf(tab).getDownloadListener().onDownloadStart(download, "", "", "application/pdf", 0);
		assertEquals(download, nextIntent(info).getDataString());
	}

	@Test
	public void aUserNotSignedInTodayIsOfferedTheSignInWhichEarnsCoinsOnceADay() throws Exception {
		// The user is saved to the session before start, so the home screen sees someone logged in
		// who has not signed in today and opens SignNewActivity at once.
		User user = new User();
		user.setUserNameAndPsd("13800000001", "123456");
		SessionManager.getInstance().saveUser(user);
		HomeActivity home = AppDriver.start();
		SignNewActivity sign = next(home, SignNewActivity.class);
		// The coin_log size is taken before the tap, so the new row's index equals this old count.
		int logged = Backend.table("coin_log").size();
		tap(sign, R.id.sign);
		// The toast is the sign_success string formatted with 10, and the same 10 must appear in
		// the log row.
		waitToast(String.format(sign.getString(R.string.sign_success), 10));
		assertTrue(sign.isFinishing());
		assertEquals(1210, Store.find("users", "uid", "1").get("coins").getAsInt());
		assertEquals(logged + 1, Backend.table("coin_log").size());
		JsonObject log = Backend.table("coin_log").get(logged).getAsJsonObject();
		assertEquals("每日签到", log.get("type").getAsString());
		assertEquals("10", log.get("num").getAsString());

		// Two idle passes let the start-up work run; since no activity starts, the sign-in is not
		// offered again on the same day.
		HomeActivity again = restart();
		idle();
		idle();
		assertNull(shadowOf(again).getNextStartedActivity());
		tap(again.mineTab);
		tap(again, R.id.ll_mine_sign);
		SignNewActivity second = next(again, SignNewActivity.class);
		tap(second, R.id.sign);
		// The second sign-in is refused with a toast, and the balance stays at the value it
		// reached after the first.
		waitToast("今天已经签到过了");
		assertEquals(1210, Store.find("users", "uid", "1").get("coins").getAsInt());
	}

	@Test
	public void startUpRefreshesTheDealCategoriesAndCopiesTheShareImage() throws Exception {
		// Mounted external storage is needed before start, so the share image can be copied to the
		// SD card path checked at the end.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppDriver.start();
		PreferenceHelper prefs = PreferenceHelper.getInstance();
		waitUntil("categories", () -> prefs.getObject(CategorySet.class, "update_category") != null);
		CategorySet set = prefs.getObject(CategorySet.class, "update_category");
		// One entry is placed before the tuan_classes rows, so eight classes would give nine
		// entries, with the extra one at index 0.
		assertEquals(1 + Backend.table("tuan_classes").size(), set.list.size());
		assertEquals("全部分类", set.list.get(0).title);
		Category food = set.getCategoryByName("美食");
		assertEquals("全部", food.child.get(0).title);
		// Each category's first child is a catch-all that repeats its parent's count.
		assertEquals(food.nums, food.child.get(0).nums);
		// The category's nums is the count, as a string, of deals with its cid whose state is not
		// "0".
		assertEquals(String.valueOf(Store.where("tuans", t -> t.get("cid").getAsString().equals(food.id)
				&& !t.get("state").getAsString().equals("0")).size()), food.nums);
		waitUntil("share image", () -> new File(ImageFileUtils.getSdcardPath("share1.png")).exists());
	}

	@Test
	public void theCachedCategoriesStayWhileTheServerHasNothingNewerAndAreReplacedWhenItHas() throws Exception {
		AppDriver.start();
		PreferenceHelper prefs = PreferenceHelper.getInstance();
		waitUntil("categories", () -> prefs.getObject(CategorySet.class, "update_category") != null);
		CategorySet cached = prefs.getObject(CategorySet.class, "update_category");
		// Marks the cached copy so the test can see whether a restart overwrote it.
		cached.list.get(1).title = "美食（缓存）";
		prefs.saveObject(cached, "update_category");
		restart();
		idle();
		idle();
		// While the server has no new category data, the restart keeps the marked cache.
		assertEquals("美食（缓存）", prefs.getObject(CategorySet.class, "update_category").list.get(1).title);

		JsonObject travel = new JsonObject();
		travel.addProperty("id", "9");
		travel.addProperty("title", "亲子");
		// Adding a class makes the server's categories change, so the next start must replace the
		// cache.
		Store.insert("tuan_classes", travel);
		restart();
		// cached.list.size() is still the old size, because the cached object was never reloaded;
		// the new set has one more entry and the server's own title in place of the marker.
		waitUntil("new categories", () -> prefs.getObject(CategorySet.class, "update_category").list.size() == cached.list.size() + 1);
		assertEquals("美食", prefs.getObject(CategorySet.class, "update_category").list.get(1).title);
	}
}
