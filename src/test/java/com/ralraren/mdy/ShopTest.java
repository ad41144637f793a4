/*
 * Exercises the shop tab and shop detail screens from a fresh app start under Robolectric. The
 * tab's list fragment holds the loaded shops in its data list and one map marker per shop, so the
 * list and the map are checked against each other. The filter popups, the keyword box and its
 * saved history all reload that same list. The detail screen is reached by tapping a row by shop
 * name. Its buttons lead to deals, calls, login, rating, favourites, claims, the shop map and
 * sharing. Screen results are handed back by hand, and the backend's Store and Backend tables are
 * both read to check saved rows and changed to set up server-side cases.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.idle;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.popupContent;
import static com.ralraren.mdy.AppDriver.pullUp;
import static com.ralraren.mdy.AppDriver.row;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.tapRow;
import static com.ralraren.mdy.AppDriver.tapText;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.entities.ShopDetail;
import com.ralraren.mdy.entities.ShopListEntity;
import com.ralraren.mdy.module.home.login.LoginActivity;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.map.MapActivity;
import com.ralraren.mdy.module.shop.ShopClaimActivity;
import com.ralraren.mdy.module.shop.ShopDetailActivity;
import com.ralraren.mdy.module.shop.ShopListFragment;
import com.ralraren.mdy.module.tg.CommentActivity;
import com.ralraren.mdy.module.tg.CommentListActivity;
import com.ralraren.mdy.module.tg.CommentSuccessActivity;
import com.ralraren.mdy.module.tg.TgSimpleListActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import backend.Store;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Shops near me on the list and the map, a shop's detail (its deals), favourite,
 * claim, the shop on a map, share, rating a shop; the filters and the claim's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private static ShopListFragment openShopTab(HomeActivity home) {
		tap(home.shopTab);
		// The shop tab's fragment is the second entry in the home activity's fragment list.
		// Waiting for non-empty data means the first page and its markers are in place.
		ShopListFragment shops = (ShopListFragment) home.fragments.get(1);
		waitUntil("first page of shops", () -> shops.data != null && !shops.data.isEmpty());
		return shops;
	}

	/**
	 * The shop names are returned in list order, so the filter tests can compare the exact order.
	 */
	private static List<String> names(ShopListFragment shops) {
		List<String> names = new ArrayList<String>();
		for (ShopListEntity shop : shops.data) {
			names.add(shop.shopname);
		}
		return names;
	}

	/** Picks a row (and a child row) of the category or area popup that is showing. */
	private static void pick(String row, String child) {
		// The child column is filled only after a parent row is picked, so it is looked up again
		// in the popup after that tap. A null child picks only the parent row.
		tapText(popupContent().findViewById(R.id.parent), row);
		if (child != null) {
			tapText(popupContent().findViewById(R.id.child), child);
		}
	}

	private static ShopDetailActivity openShop(HomeActivity home, String name) {
		ShopListFragment shops = openShopTab(home);
		// The row is found by the name's position in the loaded first page. A shop not on that
		// page gives -1.
		tapRow(((PullToRefreshListView) shops.getView().findViewById(R.id.refresh_view)).getRefreshableView(), names(shops).indexOf(name));
		ShopDetailActivity detail = next(home, ShopDetailActivity.class);
		waitUntil("shop detail", () -> detail.findViewById(R.id.detail_shopname) != null);
		return detail;
	}

	/**
	 * This consumes the next started activity, so two calls in a row check two separate dial
	 * intents.
	 */
	private static Intent dialled(Activity activity) {
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial;
	}

	@Test
	public void shopTabLocatesMeListsShopsNearestFirstPagesOnAndShowsAMarkerEachWhoseCardOpensTheShop() throws Exception {
		HomeActivity home = AppDriver.start();
		ShopListFragment shops = openShopTab(home);
		// The first page holds ten shops, nearest first, with one marker each. The located
		// position is read from the map's location data.
		assertEquals(10, shops.data.size());
		assertEquals("黄河口大饭店", shops.data.get(0).shopname);
		assertEquals(10, shops.baiduMap.getMarkers().size());
		assertEquals(37.4347, shops.baiduMap.getLocationData().latitude, 1e-6);

		pullUp((PullToRefreshListView) shops.getView().findViewById(R.id.refresh_view));
		// Pulling up appends a second page of four shops, giving 14 in all, and a marker is added
		// for each.
		waitUntil("second page", () -> shops.data.size() == 14);
		assertEquals("悦来酒店", shops.data.get(13).shopname);
		assertEquals(14, shops.baiduMap.getMarkers().size());

		Marker marker = shops.baiduMap.getMarkers().get(3);
		// Each marker carries its shop entity in its extras under "intent_entity". The card's
		// expected name, address and latitude are taken from that entity.
		ShopListEntity shop = (ShopListEntity) marker.getExtraInfo().getSerializable("intent_entity");
		ImageView vip = (ImageView) shops.getView().findViewById(R.id.icon_vip);
		// Marker 0's shop is a VIP and shows the VIP icon. Clicking marker 3 afterwards clears the
		// icon, so the card resets it for each shop.
		shops.baiduMap.clickMarker(shops.baiduMap.getMarkers().get(0));
		idle();
		assertNotNull("黄河口大饭店 is VIP", vip.getDrawable());
		shops.baiduMap.clickMarker(marker);
		idle();
		assertNull(vip.getDrawable());
		View card = shops.getView().findViewById(R.id.shop_info);
		assertEquals(View.VISIBLE, card.getVisibility());
		assertEquals(shop.shopname, text(home, R.id.text_shop_name));
		assertEquals(shop.address, text(home, R.id.text_shop_address));
		assertEquals(Double.parseDouble(shop.lat), shops.baiduMap.getMapStatus().target.latitude, 1e-6);
		// The my-location button moves the camera back to the located latitude and also hides the
		// card.
		tap(shops.getView().findViewById(R.id.btn_mylocation));
		assertEquals(37.4347, shops.baiduMap.getMapStatus().target.latitude, 1e-6);
		assertEquals(View.GONE, card.getVisibility());
		// The card is hidden at this point, so the marker is clicked again before tapping the card
		// to open the detail screen.
		shops.baiduMap.clickMarker(marker);
		idle();
		tap(card);
		ShopDetailActivity detail = next(home, ShopDetailActivity.class);
		waitUntil("shop detail", () -> detail.findViewById(R.id.detail_shopname) != null);
		assertEquals(shop.shopname, text(detail, R.id.detail_shopname));
	}

	@Test
	public void categoryAreaStreetAndKeywordFilterTheListAndAnotherAreaDropsTheStreet() throws Exception {
		HomeActivity home = AppDriver.start();
		ShopListFragment shops = openShopTab(home);

		tap(shops.getView().findViewById(R.id.category_title));
		pick("美食", "火锅");
		// Picking a category and then its child leaves only the matching shops. Picking the
		// all-categories row with no child brings back the full first page of ten.
		waitUntil("hotpot shops", () -> names(shops).equals(Arrays.asList("老城火锅", "西城麻辣香锅")));
		tap(shops.getView().findViewById(R.id.category_title));
		pick("全部分类", null);
		waitUntil("all shops", () -> shops.data.size() == 10);

		tap(shops.getView().findViewById(R.id.area_title));
		pick("东营区", "西城");
		waitUntil("shops of 西城", () -> names(shops).equals(Arrays.asList("老城火锅", "康乐足疗", "西城麻辣香锅")));
		// Picking an area street also moves the camera to a latitude tied to that area.
		assertEquals(37.46, shops.baiduMap.getMapStatus().target.latitude, 1e-6);
		tap(shops.getView().findViewById(R.id.area_title));
		// Choosing a different county with its whole-area row replaces the earlier street filter
		// rather than narrowing within it.
		pick("利津县", "全部");
		waitUntil("shops of 利津县", () -> names(shops).equals(Arrays.asList("利津水煎包")));

		tap(shops.getView().findViewById(R.id.area_title));
		pick("全城", null);
		waitUntil("the whole city", () -> shops.data.size() == 10);
		tap(shops.getView().findViewById(R.id.head_search_title));
		((EditText) shops.getView().findViewById(R.id.search_input)).setText("火锅");
		tap(shops.getView().findViewById(R.id.head_right_layout));
		waitUntil("keyword 火锅", () -> names(shops).equals(Arrays.asList("老城火锅")));
		tap(shops.getView().findViewById(R.id.head_search_title));
		((EditText) shops.getView().findViewById(R.id.search_input)).setText("酒店");
		tap(shops.getView().findViewById(R.id.head_right_layout));
		waitUntil("keyword 酒店", () -> names(shops).equals(Arrays.asList("蓝海商务酒店", "悦来酒店")));
		// History is stored as a JSON array, newest first. Searching the first keyword and then
		// the second stores the second keyword ahead of the first.
		assertEquals("[\"酒店\",\"火锅\"]", PreferenceHelper.getInstance().getPreferences().getString("spkey_shop_search_history", ""));
		tap(shops.getView().findViewById(R.id.head_search_title));
		ListView history = (ListView) shops.getView().findViewById(R.id.list_hot_words);
		assertEquals(View.VISIBLE, history.getVisibility());
		// Position 1 of the history list is the older keyword, and tapping it runs that search
		// again.
		history.performItemClick(null, 1, 1);
		waitUntil("keyword 火锅 again", () -> names(shops).equals(Arrays.asList("老城火锅")));

		// A keyword with '&' reaches the server whole, and the history keeps it as typed.
		Store.find("shops", "id", "9").addProperty("shopname", "蓝海酒店&公寓");
		tap(shops.getView().findViewById(R.id.head_search_title));
		((EditText) shops.getView().findViewById(R.id.search_input)).setText("酒店&公寓");
		tap(shops.getView().findViewById(R.id.head_right_layout));
		waitUntil("keyword 酒店&公寓", () -> names(shops).equals(Arrays.asList("蓝海酒店&公寓")));
		// The history is parsed back with Gson, and index 0, the newest entry, must equal the
		// typed text unchanged.
		assertEquals("酒店&公寓", new Gson().fromJson(PreferenceHelper.getInstance().getPreferences()
				.getString("spkey_shop_search_history", ""), String[].class)[0]);
	}

	@Test
	public void shopDetailShowsPicturesRatingTextsLatestCommentsTwoDealsThenAllAndCalls() throws Exception {
		HomeActivity home = AppDriver.start();
		ShopDetailActivity detail = openShop(home, "黄河口大饭店");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.carousel).getVisibility());
		// The carousel's pager holds two pictures, and the rating shows as text.
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
		assertEquals("4.5", text(detail, R.id.rating_text));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.feature_layout).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.description_layout).getVisibility());
		// Only three comments are listed on the page, while the link text gives the full count of
		// 14.
		assertEquals(3, ((ListView) detail.findViewById(R.id.comment_list)).getAdapter().getCount());
		assertEquals("查看全部14条评价", text(detail, R.id.all_comments_text));
		assertEquals(2, ((ListView) detail.findViewById(R.id.mtuan_list)).getAdapter().getCount());
		// Two deals show, and the link counts the rest. Two shown plus one other makes three, as
		// the deals screen then lists.
		assertEquals("查看其他1个团购", text(detail, R.id.mtuan_more_text));

		tap(detail, R.id.mtuan_more_layout);
		TgSimpleListActivity deals = next(detail, TgSimpleListActivity.class);
		waitUntil("the shop's deals", () -> deals.data != null && deals.data.size() == 3);
		// After the deals screen opens, the detail page's own deal list holds all three.
		assertEquals(3, ((ListView) detail.findViewById(R.id.mtuan_list)).getAdapter().getCount());

		tap(detail, R.id.shop_phone);
		// Picking position 1 of the phone dialog dials the shop's second number.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertEquals("tel:13800138001", dialled(detail).getDataString());
		tap(detail, R.id.call_charge);
		assertEquals("tel:" + detail.getString(R.string.charge_phone), dialled(detail).getDataString());

		tap(detail, R.id.all_comments);
		// peek leaves the intent in place, so next can still start the comment list from it after
		// its extras are checked.
		Intent all = shadowOf(detail).peekNextStartedActivity();
		assertEquals(102, all.getIntExtra("intent_type", 0));
		assertEquals("1", all.getStringExtra("intent_key"));
		next(detail, CommentListActivity.class);
	}

	@Test
	public void rateAShopAfterLoggingInAnEmptyCommentIsRefusedAndThePageReloadsWithTheNewComment() throws Exception {
		ShopDetailActivity detail = openShop(AppDriver.start(), "黄河口大饭店");
		tap(detail, R.id.shopdetail_comment_layout_btn);
		LoginActivity login = next(detail, LoginActivity.class);
		type(login, R.id.username_input, "13800000001");
		type(login, R.id.password_input, "123456");
		tap(login, R.id.login_button);
		waitToast(login.getString(R.string.login_success));

		tap(detail, R.id.shopdetail_comment_layout_btn);
		// The request code is read with peek before next consumes the intent. It is needed to
		// deliver the rating's result back.
		int request = shadowOf(detail).peekNextStartedActivityForResult().requestCode;
		CommentActivity rate = next(detail, CommentActivity.class);
		assertEquals(rate.getString(R.string.comment_shop_hint), ((EditText) rate.findViewById(R.id.comment_edit)).getHint().toString());
		tap(rate, R.id.submit_btn);
		// An empty comment is refused with a toast before any request is made.
		waitToast(rate.getString(R.string.please_fill_comment));
		type(rate, R.id.comment_edit, "海鲜新鲜，包间安静");
		tap(rate, R.id.submit_btn);
		next(rate, CommentSuccessActivity.class);
		assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());

		// The result is delivered to the detail page by hand. The page reloads, the count goes
		// from 14 to 15, and the new comment appears at row 0.
		shadowOf(detail).callOnActivityResult(request, shadowOf(rate).getResultCode(), null);
		waitUntil("reloaded", () -> "查看全部15条评价".equals(text(detail, R.id.all_comments_text)));
		ListView latest = (ListView) detail.findViewById(R.id.comment_list);
		assertEquals("海鲜新鲜，包间安静", text(row(latest, 0), R.id.tgcomment_content));
	}

	@Test
	public void favouriteAndUnfavouriteAShopTheStateGoesBackToTheCaller() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		ShopDetailActivity detail = openShop(home, "黄河口大饭店");
		ImageView icon = (ImageView) detail.getTitlebar().findViewById(R.id.head_right);
		// The favourite state is read from the resource id the title icon's drawable was created
		// from.
		assertEquals(R.drawable.title_fav, shadowOf(icon.getDrawable()).getCreatedFromResId());

		tap(detail.getTitlebar().getFavView());
		waitToast("收藏成功");
		assertEquals(R.drawable.title_faved, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Exactly one favourite row exists for user "1", type "shop" and id "1". Repeating the
		// call would show up here as a duplicate.
		assertEquals(1, Store.where("favs", f -> "1".equals(Store.str(f, "uid")) && "shop".equals(Store.str(f, "type"))
				&& "1".equals(Store.str(f, "id"))).size());

		tap(detail.getTitlebar().getFavView());
		waitToast("已取消收藏");
		assertEquals(R.drawable.title_fav, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertTrue(Store.where("favs", f -> "shop".equals(Store.str(f, "type")) && "1".equals(Store.str(f, "id"))).isEmpty());
		// The shop is favourited again, so the result checked below shows a true favourite state.
		tap(detail.getTitlebar().getFavView());
		waitToast("收藏成功");

		// Back finishes with RESULT_OK and returns the shop entity under "intent_entity", carrying
		// its current favourite state.
		tap(detail.getTitlebar().getBackView());
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertTrue(((ShopDetail) shadowOf(detail).getResultIntent().getSerializableExtra("intent_entity")).isFav());
	}

	@Test
	public void claimAShopNeedsBothFieldsAndRecordsAClaimToReview() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		ShopDetailActivity detail = openShop(home, "海之味海鲜城");
		tap(detail, R.id.submit);
		ShopClaimActivity claim = next(detail, ShopClaimActivity.class);
		assertEquals("海之味海鲜城", text(claim, R.id.shopname));
		View submit = claim.findViewById(R.id.submit);
		// Submit is clickable only while both name and phone are non-empty. Clearing either one
		// turns it off again, and nothing reaches the claims table before a submit.
		assertFalse(submit.isClickable());
		type(claim, R.id.name, "王经理");
		assertFalse(submit.isClickable());
		type(claim, R.id.phone, "13900001111");
		assertTrue(submit.isClickable());
		type(claim, R.id.name, "");
		assertFalse(submit.isClickable());
		assertTrue(Backend.table("claims").isEmpty());

		type(claim, R.id.name, "王经理");
		// A phone number with a country prefix and a space is accepted and stored exactly as
		// typed.
		type(claim, R.id.phone, "+86 13900001111");
		tap(submit);
		waitToast("认证申请已提交，我们会尽快与您联系");
		assertTrue(claim.isFinishing());
		JsonObject row = Backend.table("claims").get(0).getAsJsonObject();
		// The claim row records the shop's id, the known user's uid "1" and the contact fields.
		assertEquals("2", Store.str(row, "shopid"));
		assertEquals("1", Store.str(row, "uid"));
		assertEquals("王经理", Store.str(row, "cname"));
		assertEquals("+86 13900001111", Store.str(row, "phone"));
	}

	@Test
	public void aCertifiedShopCantBeClaimedOnTheScreenNorOnTheServer() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		ShopDetailActivity vip = openShop(home, "黄河口大饭店");
		// A certified shop's submit button opens nothing. That screen is finished so that next
		// sees the second shop's intents.
		tap(vip, R.id.submit);
		assertNull(shadowOf(vip).getNextStartedActivity());
		vip.finish();

		ShopDetailActivity detail = openShop(home, "海之味海鲜城");
		tap(detail, R.id.submit);
		ShopClaimActivity claim = next(detail, ShopClaimActivity.class);
		// Meanwhile another user's claim was approved.
		Store.find("shops", "id", "2").addProperty("uid", "7");
		type(claim, R.id.name, "王经理");
		type(claim, R.id.phone, "13900001111");
		tap(claim, R.id.submit);
		waitToast("该商家已认证，不能再申请");
		assertFalse(claim.isFinishing());
		assertTrue(Backend.table("claims").isEmpty());
	}

	@Test
	public void theShopsMapShowsItAndMeAndGivesTheRouteAndTheCall() throws Exception {
		HomeActivity home = AppDriver.start();
		ShopDetailActivity detail = openShop(home, "黄河口大饭店");
		tap(detail, R.id.showmap);
		MapActivity map = next(detail, MapActivity.class);
		assertEquals("黄河口大饭店", text(map, R.id.shop_name));
		// The shop's marker is the first marker, and the camera starts on the shop's latitude.
		LatLng shop = map.baiduMap.getMarkers().get(0).getPosition();
		assertEquals(37.4355, shop.latitude, 1e-6);
		assertEquals(shop.latitude, map.baiduMap.getMapStatus().target.latitude, 1e-6);
		// The location button is tapped only after location data exists, since it moves the camera
		// to the located latitude.
		waitUntil("my location", () -> map.baiduMap.getLocationData() != null);

		tap(map, R.id.location_btn);
		assertEquals(37.4347, map.baiduMap.getMapStatus().target.latitude, 1e-6);

		// Without the map app installed, route opens a market link for that package. After
		// installPackage registers it, route targets that package with the user as origin, the
		// shop as destination and driving mode.
		tap(map, R.id.route_btn);
		assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getDataString());
		PackageInfo baiduMap = new PackageInfo();
		baiduMap.packageName = "com.baidu.BaiduMap";
		shadowOf(map.getPackageManager()).installPackage(baiduMap);
		tap(map, R.id.route_btn);
		Intent route = shadowOf(map).getNextStartedActivity();
		assertEquals("com.baidu.BaiduMap", route.getPackage());
		assertTrue(route.getDataString(), route.getDataString().contains("origin=latlng:37.4347,118.6747"));
		assertTrue(route.getDataString(), route.getDataString().contains("destination=latlng:37.4355,118.6752"));
		assertTrue(route.getDataString(), route.getDataString().contains("&mode=driving&region=东营&"));

		tap(map, R.id.call_btn);
		// Position 0 of the call dialog dials the shop's first number.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		assertEquals("tel:0546-8001001", dialled(map).getDataString());
	}

	@Test
	public void shareAShopWithItsName() throws Exception {
		HomeActivity home = AppDriver.start();
		ShopDetailActivity detail = openShop(home, "老城火锅");
		tap(detail.getTitlebar().getShareView());
		OnekeyShare share = OnekeyShare.getLastShown();
		assertNotNull(share);
		// The share text is the shop_share_msg_template string resource filled with the shop's
		// name.
		assertEquals(detail.getString(R.string.shop_share_msg_template, "老城火锅"), share.getParams().get("text"));
	}
}
