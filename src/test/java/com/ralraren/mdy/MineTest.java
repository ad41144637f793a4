/*
 * Drives the app under Robolectric through every job of the user centre and checks both the
 * screens and the backend Store the app talks to. Each test starts a fresh HomeActivity through
 * AppDriver, either logged out or as the stored known user with uid 1. It reaches a screen by
 * tapping the mine tab, a mine grid cell or a settings row, then takes the started activity with
 * next(...). It waits for asynchronous loads with waitUntil or waitToast and asserts on view text
 * or on Store records. Store records are edited between steps to act as server-side changes, and
 * child results are handed back through shadowOf(...).receiveResult so the parent's result
 * handling runs.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.confirmDialog;
import static com.ralraren.mdy.AppDriver.idle;
import static com.ralraren.mdy.AppDriver.list;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.page;
import static com.ralraren.mdy.AppDriver.row;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.tapMineCell;
import static com.ralraren.mdy.AppDriver.tapRow;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.entities.Comment;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.ShopListEntity;
import com.ralraren.mdy.entities.TgCheFangMine;
import com.ralraren.mdy.entities.TgListEntity;
import com.ralraren.mdy.entities.TgOrderCouponsList;
import com.ralraren.mdy.entities.TgOrderList;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.module.home.integral.GiftActivity;
import com.ralraren.mdy.module.home.integral.GiftMineActivity;
import com.ralraren.mdy.module.home.integral.MineIntegralActivity;
import com.ralraren.mdy.module.home.login.LoginActivity;
import com.ralraren.mdy.module.main.BaseListFragment;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.mine.AboutActivity;
import com.ralraren.mdy.module.mine.CooperationActivity;
import com.ralraren.mdy.module.mine.MineFragment;
import com.ralraren.mdy.module.mine.SettingActivity;
import com.ralraren.mdy.module.mine.UserBaseActivity;
import com.ralraren.mdy.module.mine.UserRecommendActivity;
import com.ralraren.mdy.module.mine.UserSetActivity;
import com.ralraren.mdy.module.mine.collect.MineCollectActivity;
import com.ralraren.mdy.module.mine.comment.MineCommentActivity;
import com.ralraren.mdy.module.mine.coupons.MineCouponsActivity;
import com.ralraren.mdy.module.mine.joke.MineJokeActivity;
import com.ralraren.mdy.module.mine.lottery.MineLotteryActivity;
import com.ralraren.mdy.module.mine.lottery.MineLotteryDetailActivity;
import com.ralraren.mdy.module.mine.order.CouponsDetailActivity;
import com.ralraren.mdy.module.mine.order.MineOrderActivity;
import com.ralraren.mdy.module.mine.order.OrderDetailActivity;
import com.ralraren.mdy.module.mine.tgchefang.MineTgChefangActivity;
import com.ralraren.mdy.module.mine.tgchefang.MineTgChefangDetailActivity;
import com.ralraren.mdy.module.share.BindOauthActivity;
import com.ralraren.mdy.module.shop.ShopDetailActivity;
import com.ralraren.mdy.module.tg.CommentActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderMoneyActivity;
import com.ralraren.mdy.module.tg.pay.PayRefundActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Backend;
import backend.Store;

/** The user centre, each job from the mine tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

	/** Opens the mine tab and returns its screen. */
	private static MineFragment mineTab(HomeActivity home) {
		// The cast depends on the mine screen sitting at index 4 of home.fragments; the tap comes
		// first so that fragment is shown before it is returned.
		tap(home.mineTab);
		return (MineFragment) home.fragments.get(4);
	}

	/**
	 * Fires the list's long-click listener directly for a data row, then runs pending main-thread
	 * work so that the dialog the listener opens is showing.
	 */
	private static void longClickRow(ListView list, int index) {
		// The index counts data rows only, so it is shifted past any header views to reach the
		// adapter position. For example, data row 0 under one header becomes position 1.
		int position = index + list.getHeaderViewsCount();
		AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
		// A row view is built fresh from the adapter for this call, and the position is passed
		// again as the item id.
		listener.onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	@Test
	public void headerShowsTheLoginPromptAndEveryEntryButSettingsAsksForALoginFirst() throws Exception {
		HomeActivity home = AppDriver.start();
		MineFragment mine = mineTab(home);
		// With nobody logged in, the header name shows the login_reg string in place of a
		// nickname.
		assertEquals(home.getString(R.string.login_reg), text(mine.getView(), R.id.tv_mine_address_name));
		tap(home, R.id.iv_mine_avotor);
		next(home, LoginActivity.class);
		tap(home, R.id.ll_pay);
		next(home, LoginActivity.class);
		// Grid cell 0 opens the coupons in the logged-in tests; here it also leads to the login
		// screen.
		tapMineCell(home, 0);
		next(home, LoginActivity.class);
		tap(home, R.id.btn_more);
		SettingActivity setting = next(home, SettingActivity.class);
		// Settings opens without a login, but both the account panel and the logout row stay
		// hidden.
		assertEquals(View.GONE, setting.findViewById(R.id.account_panel).getVisibility());
		assertEquals(View.GONE, setting.findViewById(R.id.logout_layout).getVisibility());
	}

	@Test
	public void headerShowsTheSavedUserRefreshedFromTheServerAndMyLocation() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// The Store user is changed before the tab opens. The header can only show the new
		// nickname if the tab fetches the user from the server, and the next assertion checks that
		// the saved session user was replaced too.
		JsonObject user = Store.find("users", "uid", "1");
		user.addProperty("nickname", "明明");
		user.addProperty("time_lastupdate", Store.now());
		MineFragment mine = mineTab(home);
		waitUntil("refreshed nickname", () -> text(mine.getView(), R.id.tv_mine_address_name).equals("明明"));
		assertEquals("明明", SessionManager.getInstance().getSavedUser().nickname);
		// The location line fills in separately from the user refresh, so it gets its own wait.
		waitUntil("location", () -> text(mine.getView(), R.id.tv_mine_location).equals("山东省东营市东营区府前大街"));
	}

	@Test
	public void logOutFromSettingsForgetsTheUserAndOpensTheLogin() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.btn_more);
		SettingActivity setting = next(home, SettingActivity.class);
		tap(setting, R.id.logout_layout);
		// Logging out goes through a confirmation dialog; only after confirming does the login
		// screen start and the saved user lose its uid.
		confirmDialog();
		Intent login = shadowOf(setting).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertFalse(SessionManager.hasUid(SessionManager.getInstance().getSavedUser()));
		// Cancelling that login finishes the settings screen. The grid then asks for a login
		// again, which shows the session was really cleared.
		shadowOf(setting).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertTrue(setting.isFinishing());
		tapMineCell(home, 0);
		next(home, LoginActivity.class);
	}

	@Test
	public void aPhotoTakenOrPickedIsCroppedAndUploadedAsTheAvatar() throws Exception {
		// The camera path is only checked with external storage marked mounted. Its crop step
		// later reads the photo back from PhotoUtils.getPhotoFile().
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.iv_mine_avotor);
		AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the avatar dialog is the camera; item 1 further down is the gallery.
		shadowOf(pick).clickOnItem(0);
		Intent camera = shadowOf(home).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries no data. The crop that follows is pointed at the photo file
		// rather than at an intent URI.
		shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(home).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.fromFile(PhotoUtils.getPhotoFile()), crop.getData());

		tap(home, R.id.iv_mine_avotor);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// A gallery result carries the picked image's URI, and the crop request must use that same
		// URI.
		shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		crop = shadowOf(home).getNextStartedActivity();
		assertEquals(picked, crop.getData());
		// The crop result holds its bitmap in the "data" extra. Only this 150 by 150 bitmap leads
		// to the upload and its success toast.
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
		shadowOf(home).receiveResult(crop, Activity.RESULT_OK, cropped);
		waitToast("头像上传成功");
		// The upload is read back over HTTP, and its width must match the 150 px bitmap that was
		// cropped.
		BufferedImage uploaded = ImageIO.read(new URL("http://img.example/files/avatar/1.png"));
		assertEquals(150, uploaded.getWidth());
	}

	@Test
	public void theAccountListEditsBaseInfoOnTheServerAndRedrawsTheNickname() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.ll_mine_set);
		UserSetActivity accounts = next(home, UserSetActivity.class);
		ListView rows = (ListView) accounts.findViewById(R.id.listView);
		// Row 0 of the account list opens the base-info editor.
		tapRow(rows, 0);
		UserBaseActivity base = next(accounts, UserBaseActivity.class);
		type(base, R.id.nick_name_input, "明明");
		// Choosing female stores sex as "0" on the server, as the assertion on the Store record
		// below shows.
		tap(base, R.id.female_radio);
		tap(base, R.id.submit_layout);
		waitToast("资料保存成功");
		// A successful save finishes the editor on its own after the toast.
		assertTrue(base.isFinishing());
		assertEquals("明明", Store.str(Store.find("users", "uid", "1"), "nickname"));
		assertEquals("0", Store.str(Store.find("users", "uid", "1"), "sex"));
		// Handing the editor's result code back to the account list makes it redraw row 0 with the
		// new nickname.
		shadowOf(accounts).receiveResult(base.getIntent(), shadowOf(base).getResultCode(), null);
		assertEquals("明明", text(row(rows, 0), R.id.user_set_item_title));
	}

	@Test
	public void anUnchangedProfileIsRefusedWithoutARequest() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.ll_mine_user_info);
		UserBaseActivity base = next(home, UserBaseActivity.class);
		// The editor opens prefilled with the stored nickname, so submitting straight away sends
		// an unchanged profile.
		assertEquals("小明", text(base, R.id.nick_name_input));
		String before = Store.str(Store.find("users", "uid", "1"), "time_lastupdate");
		tap(base, R.id.submit_layout);
		waitToast(base.getString(R.string.hint_unchnaged));
		assertFalse(base.isFinishing());
		// time_lastupdate still holding its earlier value shows that no update reached the server
		// record.
		assertEquals(before, Store.str(Store.find("users", "uid", "1"), "time_lastupdate"));
	}

	@Test
	public void settingsClearTheCacheButKeepTheUserAndOpenTheirOtherEntries() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// A shop search history entry is planted so the cache clean has something to remove.
		PreferenceHelper.getInstance().saveString("spkey_shop_search_history", "火锅");
		mineTab(home);
		tap(home, R.id.btn_more);
		SettingActivity setting = next(home, SettingActivity.class);
		assertEquals(View.VISIBLE, setting.findViewById(R.id.account_panel).getVisibility());
		// The account panel appears only for a logged-in user and holds four rows; row 3 is the
		// inviter page used by later tests.
		assertEquals(4, ((ListView) setting.findViewById(R.id.accountList)).getAdapter().getCount());
		// In cacheList, row 1 cleans the cache and row 0 opens account binding.
		tapRow((ListView) setting.findViewById(R.id.cacheList), 1);
		waitToast(setting.getString(R.string.setting_cleancache_toos));
		android.content.SharedPreferences prefs = PreferenceHelper.getInstance().getPreferences();
		assertFalse(prefs.contains("spkey_shop_search_history"));
		// The cache clean removes the search history but keeps the splash flag and the logged-in
		// user.
		assertTrue(prefs.getBoolean("splash_have_show_3.5", false));
		assertTrue(SessionManager.hasUid(SessionManager.getInstance().getSavedUser()));

		ListView more = (ListView) setting.findViewById(R.id.moreList);
		// moreList rows go in this order: 0 cooperation, 1 about, 2 a version check that only
		// toasts, and 3, which starts no activity.
		tapRow(more, 0);
		next(setting, CooperationActivity.class);
		tapRow(more, 1);
		next(setting, AboutActivity.class);
		tapRow(more, 2);
		waitToast("当前已是最新版本");
		tapRow(more, 3);
		assertNull(shadowOf(setting).getNextStartedActivity());
	}

	@Test
	public void theInviterPageListsWhomIInvitedAndSetsMyInviter() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.btn_more);
		SettingActivity setting = next(home, SettingActivity.class);
		tapRow((ListView) setting.findViewById(R.id.accountList), 3);
		UserRecommendActivity invite = next(setting, UserRecommendActivity.class);
		// The invite rows are filled in after a request, so the test waits for the phone field to
		// exist before reading it.
		waitUntil("invites", () -> invite.findViewById(R.id.invite_user_phone) != null);
		assertEquals("13800000002", text(invite, R.id.invite_user_phone));
		assertEquals(View.VISIBLE, invite.findViewById(R.id.no_inviter_layout).getVisibility());
		// The known user has no inviter yet. Entering user 2's phone sets the Store's inviter
		// field to that user's uid, "2", and the page shows the phone.
		type(invite, R.id.code_input, "13800000002");
		tap(invite, R.id.recommend_submit_layout);
		waitToast(invite.getString(R.string.recommend_submit_success));
		assertEquals("13800000002", text(invite, R.id.inviter_phone));
		assertEquals("2", Store.str(Store.find("users", "uid", "1"), "inviter"));
	}

	@Test
	public void aBadInviterPhoneIsRefusedBeforeAnyRequest() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.btn_more);
		SettingActivity setting = next(home, SettingActivity.class);
		tapRow((ListView) setting.findViewById(R.id.accountList), 3);
		UserRecommendActivity invite = next(setting, UserRecommendActivity.class);
		waitUntil("no inviter yet", () -> invite.findViewById(R.id.no_inviter_layout).isShown());
		// This ten-digit number is refused locally with invalid_phone, and the inviter field stays
		// empty.
		type(invite, R.id.code_input, "2380000000");
		tap(invite, R.id.recommend_submit_layout);
		waitToast(invite.getString(R.string.invalid_phone));
		assertEquals("", Store.str(Store.find("users", "uid", "1"), "inviter"));
	}

	@Test
	public void couponsInThreeTabsOpenTheirDetailWhichCopiesTheCodeAndLeadsToARefund() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 0);
		MineCouponsActivity coupons = next(home, MineCouponsActivity.class);
		ViewPager pager = (ViewPager) coupons.findViewById(R.id.view_pager);
		// The three pager tabs are unused, used and cancelled coupons; page(pager, i) returns the
		// list fragment of tab i.
		BaseListFragment<TgOrderCouponsList> unused = page(pager, 0);
		assertEquals("301", unused.data.get(0).id);
		assertEquals("黄河口大饭店4人套餐", unused.data.get(0).title);
		BaseListFragment<TgOrderCouponsList> used = page(pager, 1);
		assertEquals(2, used.data.size());
		BaseListFragment<TgOrderCouponsList> cancelled = page(pager, 2);
		assertEquals("304", cancelled.data.get(0).id);

		// The pager is moved back to the unused tab before its row is tapped.
		page(pager, 0);
		tapRow(list(unused), 0);
		CouponsDetailActivity detail = next(coupons, CouponsDetailActivity.class);
		waitUntil("coupon code", () -> detail.findViewById(R.id.couponsCouponCodeTextView) != null);
		// The first child of the coupon layout is the code row; tapping it copies the code with
		// its spaces kept.
		tap(((ViewGroup) detail.findViewById(R.id.orderDetailCouponLinearLayout)).getChildAt(0));
		waitToast(detail.getString(R.string.tip_clip_success));
		ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("8123 4567 0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

		tap(detail, R.id.refundLinearLayout);
		Intent refund = shadowOf(detail).getNextStartedActivity();
		assertEquals(PayRefundActivity.class.getName(), refund.getComponent().getClassName());
		// The coupon is marked cancelled, status "3", in the Store before the refund result
		// arrives. A reload after it then moves 301 from the unused tab to the cancelled tab,
		// giving that tab two entries.
		Store.find("coupons", "id", "301").addProperty("status", "3");
		shadowOf(detail).receiveResult(refund, Activity.RESULT_OK, null);
		assertTrue(detail.isFinishing());
		// The detail's own result and data are forwarded to the coupons screen, whose reload the
		// wait then observes.
		shadowOf(coupons).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		waitUntil("reloaded", () -> unused.data.isEmpty() && cancelled.data.size() == 2);
	}

	@Test
	public void aUsedUnratedCouponOpensTheRatingAndTheListReloadsAfterIt() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 0);
		MineCouponsActivity coupons = next(home, MineCouponsActivity.class);
		BaseListFragment<TgOrderCouponsList> used = page((ViewPager) coupons.findViewById(R.id.view_pager), 1);
		// The order of the two used coupons isn't fixed, so the test finds which index holds the
		// unrated coupon 302.
		int unrated = used.data.get(0).id.equals("302") ? 0 : 1;
		tapRow(list(used), 1 - unrated);
		// Tapping the coupon that is already rated starts nothing.
		assertNull(shadowOf(coupons).getNextStartedActivity());
		tapRow(list(used), unrated);
		Intent rate = shadowOf(coupons).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), rate.getComponent().getClassName());
		assertEquals("302", rate.getStringExtra("intent_key"));
		// The rating screen gets the coupon id as intent_key and "1" as intent_string.
		assertEquals("1", rate.getStringExtra("intent_string"));
		// The rating is written to the Store before the result comes back, so the reloaded list
		// shows coupon 302 as rated.
		Store.find("coupons", "id", "302").addProperty("rating", "5.0");
		shadowOf(coupons).receiveResult(rate, Activity.RESULT_OK, null);
		waitUntil("reloaded", () -> used.data.get(unrated).isRatinged());
	}

	@Test
	public void ordersUnpaidReopenPaymentOrAreDeletedAndPaidOnesShowTheirCoupons() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// Grid cell 6 opens the orders, with unpaid orders on tab 0 and paid orders on tab 1.
		tapMineCell(home, 6);
		MineOrderActivity orders = next(home, MineOrderActivity.class);
		ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
		BaseListFragment<TgOrderList> unpaid = page(pager, 0);
		assertEquals("201604", unpaid.data.get(0).orderid);
		tapRow(list(unpaid), 0);
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(PayOrderMoneyActivity.class.getName(), pay.getComponent().getClassName());
		// The pay screen is handed the order as a TgOrderSingle under intent_entity rather than by
		// id.
		assertEquals("201604", ((TgOrderSingle) pay.getSerializableExtra("intent_entity")).orderid);
		longClickRow(list(unpaid), 0);
		confirmDialog();
		waitUntil("deleted", () -> unpaid.data.isEmpty());
		// Confirming the long-press dialog deletes the order from the server as well as from the
		// list.
		assertNull(Store.find("orders", "orderid", "201604"));

		BaseListFragment<TgOrderList> paid = page(pager, 1);
		assertEquals(6, paid.data.size());
		// The oldest paid order, 201601, is the last row, so the paid list runs newest first.
		int first = paid.data.size() - 1;
		assertEquals("201601", paid.data.get(first).orderid);
		tapRow(list(paid), first);
		OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
		waitUntil("order", () -> detail.findViewById(R.id.orderDetailCouponLinearLayout) != null);
		ViewGroup rows = (ViewGroup) detail.findViewById(R.id.orderDetailCouponLinearLayout);
		// This order holds two coupons: the usable one shows its code, and the second is expired.
		assertEquals(2, rows.getChildCount());
		assertEquals("8123 4567 0001", text(rows.getChildAt(0), R.id.couponsCouponCodeTextView));
		tap(rows.getChildAt(1));
		// Tapping the expired coupon only toasts coupon_expire, while the usable one opens its
		// coupon detail.
		waitToast(detail.getString(R.string.coupon_expire));
		tap(rows.getChildAt(0));
		next(detail, CouponsDetailActivity.class);
	}

	@Test
	public void favouriteDealsAndShopsLeaveTheListWhenRemovedHereOrUndoneOnTheirDetail() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// With an empty imgs field, shop 2's row should show no image at all.
		Store.find("shops", "id", "2").addProperty("imgs", "");
		tapMineCell(home, 5);
		MineCollectActivity favs = next(home, MineCollectActivity.class);
		ViewPager pager = (ViewPager) favs.findViewById(R.id.mine_collect_pager);
		BaseListFragment<TgListEntity> deals = page(pager, 0);
		assertEquals(2, deals.data.size());
		assertEquals("海鲜自助晚餐", deals.data.get(0).title);
		longClickRow(list(deals), 0);
		confirmDialog();
		waitUntil("deal removed", () -> deals.data.size() == 1);
		// Deal 3 is the removed favourite; its "tuan" entry must be gone from the Store's favs.
		assertTrue(Store.where("favs", f -> Store.str(f, "type").equals("tuan") && Store.str(f, "id").equals("3")).isEmpty());

		BaseListFragment<ShopListEntity> shops = page(pager, 1);
		assertEquals("4", shops.data.get(0).id);
		View shopRow = row(list(shops), 0);
		// Shop 4's row view is passed back to the adapter as the recycled view for shop 2's
		// position. The assertion then shows that the image URL was cleared and not left from shop
		// 4.
		list(shops).getAdapter().getView(list(shops).getHeaderViewsCount() + 1, shopRow, list(shops));
		assertNull(((NetworkImageView) shopRow.findViewById(R.id.shop_collect_item_image)).getImageURL());
		tapRow(list(shops), 0);
		ShopDetailActivity shop = next(favs, ShopDetailActivity.class);
		waitUntil("shop loaded", () -> shop.getTitlebar().getFavView().isShown());
		tap(shop.getTitlebar().getFavView());
		// Undoing the favourite on the shop's detail deletes it on the server, leaving one shop
		// favourite.
		waitUntil("undone", () -> Store.where("favs", f -> Store.str(f, "type").equals("shop")).size() == 1);
		shop.onBackPressed();
		shadowOf(favs).receiveResult(shop.getIntent(), shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
		// Passing the detail's result back drops shop 4 from the list right away, with no wait for
		// a reload.
		assertEquals(1, shops.data.size());
		assertEquals("2", shops.data.get(0).id);
	}

	@Test
	public void myCommentsOnDealsAndShops() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 4);
		MineCommentActivity comments = next(home, MineCommentActivity.class);
		ViewPager pager = (ViewPager) comments.findViewById(R.id.view_pager);
		BaseListFragment<Comment> deals = page(pager, 0);
		// Tab 0 holds the comments on deals and tab 1 those on shops.
		assertEquals(5, deals.data.size());
		assertEquals("海鲜自助晚餐", deals.data.get(0).tuanname);
		BaseListFragment<Comment> shops = page(pager, 1);
		assertEquals(1, shops.data.size());
		assertEquals("黄河口大饭店", shops.data.get(0).shopname);
	}

	@Test
	public void myPostsAndFavouritePostsWhereAFavouriteIsRemovedByALongPress() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 3);
		MineJokeActivity jokes = next(home, MineJokeActivity.class);
		ViewPager pager = (ViewPager) jokes.findViewById(R.id.viewpager);
		// Tab 0 holds favourite posts and tab 1 the user's own posts, all with uid "1".
		BaseListFragment<InfoEntity> favs = page(pager, 0);
		assertEquals("5", favs.data.get(0).id);
		BaseListFragment<InfoEntity> mine = page(pager, 1);
		assertEquals(5, mine.data.size());
		assertEquals("1", mine.data.get(0).uid);
		// The pager is moved back to the favourites tab before the long press.
		page(pager, 0);
		longClickRow(list(favs), 0);
		confirmDialog();
		waitUntil("removed", () -> favs.data.isEmpty());
		assertTrue(Store.where("joke_favs", f -> Store.str(f, "uid").equals("1")).isEmpty());
	}

	@Test
	public void myLotteryEntriesAndTheirDetail() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 7);
		MineLotteryActivity lottery = next(home, MineLotteryActivity.class);
		// Lottery entries live on the activity itself, not in a pager fragment, and the field
		// stays null until loaded.
		waitUntil("entries", () -> lottery.data != null);
		assertEquals(1, lottery.data.size());
		tapRow(lottery.refreshView.getRefreshableView(), 0);
		MineLotteryDetailActivity detail = next(lottery, MineLotteryDetailActivity.class);
		waitUntil("detail", () -> detail.findViewById(R.id.status) != null);
		assertEquals("0元抽黄河口大饭店4人套餐", text(detail, R.id.title));
		assertEquals("开奖状态：未开奖", text(detail, R.id.status));
	}

	@Test
	public void myCarAndEstateSignUpsFromTheirGridCellsAndTheirDetail() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// Cell 9 opens the same activity as cell 8, but it opens it on tab 1, the estate sign-ups,
		// so the test first waits for the pager to move there.
		tapMineCell(home, 9);
		MineTgChefangActivity estates = next(home, MineTgChefangActivity.class);
		ViewPager pager = (ViewPager) estates.findViewById(R.id.list_pager);
		waitUntil("estate tab", () -> pager.getCurrentItem() == 1);
		BaseListFragment<?> estate = page(pager, 1);
		assertEquals("201607", ((TgCheFangMine) estate.data.get(0)).orderid);

		// Cell 8 opens the same activity on tab 0, the car sign-ups.
		tapMineCell(home, 8);
		MineTgChefangActivity cars = next(home, MineTgChefangActivity.class);
		BaseListFragment<?> car = page((ViewPager) cars.findViewById(R.id.list_pager), 0);
		assertEquals(1, car.data.size());
		tapRow(list(car), 0);
		MineTgChefangDetailActivity detail = next(cars, MineTgChefangDetailActivity.class);
		waitUntil("detail", () -> detail.findViewById(R.id.min_neednum) != null);
		assertEquals("20人成团", text(detail, R.id.min_neednum));
		assertEquals("参团码：201606", text(detail, R.id.receipt_serial_number));
	}

	@Test
	public void pointsShowTheLogAndBuyAGiftThatThenShowsAmongMyGifts() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 1);
		MineIntegralActivity log = next(home, MineIntegralActivity.class);
		waitUntil("coin log", () -> log.findViewById(R.id.mid_TotalIntegral) != null);
		// The known user starts with 1200 points.
		assertEquals("1200", text(log, R.id.mid_TotalIntegral));
		tap(log, R.id.mi_Gift);
		GiftActivity gifts = next(log, GiftActivity.class);
		waitUntil("gifts", () -> text(gifts, R.id.gi_Integral).equals("1200"));
		tapRow(((PullToRefreshListView) gifts.findViewById(R.id.listview)).getRefreshableView(), 1);
		confirmDialog();
		waitToast("兑换成功，请等待礼品发放");
		// Buying gift row 1 takes 800 of the 1200 points on the server, leaving 400.
		assertEquals(400, Store.find("users", "uid", "1").get("coins").getAsInt());
		// The balance on the gift screen updates only after the exchange, so it has its own wait.
		waitUntil("balance counted down", () -> text(gifts, R.id.gi_Integral).equals("400"));
		tap(gifts, R.id.bt_Mygifts);
		GiftMineActivity mine = next(gifts, GiftMineActivity.class);
		waitUntil("my gifts", () -> text(mine, R.id.mg_Integral).equals("1000"));
	}

	@Test
	public void aGiftDearerThanMyPointsIsRefused() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 2);
		GiftMineActivity mine = next(home, GiftMineActivity.class);
		tap(mine, R.id.bt_Gift);
		GiftActivity gifts = next(mine, GiftActivity.class);
		waitUntil("gifts", () -> text(gifts, R.id.gi_Integral).equals("1200"));
		// Gift row 2 costs more than the 1200 points held, so it is refused before any exchange
		// and the points stay as they were.
		tapRow(((PullToRefreshListView) gifts.findViewById(R.id.listview)).getRefreshableView(), 2);
		waitToast(gifts.getString(R.string.gift_unabled));
		assertEquals(1200, Store.find("users", "uid", "1").get("coins").getAsInt());
	}

	@Test
	public void aTapOnTheGiftListFooterWhenTheListFailedToLoadDoesNothing() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 2);
		GiftMineActivity mine = next(home, GiftMineActivity.class);
		// Resetting the backend forgets the session, so the gift list load fails with a
		// login-first toast.
		Backend.reset();
		tap(mine, R.id.bt_Gift);
		GiftActivity gifts = next(mine, GiftActivity.class);
		waitToast("请先登录");
		// With no gifts loaded, the tap lands on row 0, and the screen must neither crash nor
		// close.
		tapRow(((PullToRefreshListView) gifts.findViewById(R.id.listview)).getRefreshableView(), 0);
		assertFalse(gifts.isFinishing());
	}

	@Test
	public void bindingAWeiboAccountIsNeverAuthorised() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		mineTab(home);
		tap(home, R.id.btn_more);
		SettingActivity setting = next(home, SettingActivity.class);
		tapRow((ListView) setting.findViewById(R.id.cacheList), 0);
		BindOauthActivity bind = next(setting, BindOauthActivity.class);
		ListView platforms = (ListView) bind.findViewById(R.id.movie_fragment_listview);
		// The binding screen offers two platforms; row 0 is always answered with a cancelled
		// authorisation.
		assertEquals(2, platforms.getAdapter().getCount());
		tapRow(platforms, 0);
		waitToast("新浪微博 取消授权");
	}
}
