/*
 * Drives the deal screens end to end: the hot-deals tab, the category picker, the deal lists with
 * their category, area and sort popups, search, deal detail, comments, rating a used coupon, and
 * picture viewers. The backend Store is both changed before requests and read afterwards to check
 * what the server recorded, such as favourites, comments, coupon ratings and coin balances. Lists
 * fill asynchronously, so each step waits on row counts or on non-null data before it asserts. The
 * helpers count favourites, open the rating screen for coupon 302, and join the row texts of a
 * list.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.items;
import static com.ralraren.mdy.AppDriver.list;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.openHotDeal;
import static com.ralraren.mdy.AppDriver.page;
import static com.ralraren.mdy.AppDriver.popupContent;
import static com.ralraren.mdy.AppDriver.pullUp;
import static com.ralraren.mdy.AppDriver.row;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.tapMineCell;
import static com.ralraren.mdy.AppDriver.tapRow;
import static com.ralraren.mdy.AppDriver.tapText;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.entities.CategorySet;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.entities.TgOrderCouponsList;
import com.ralraren.mdy.module.main.BaseListFragment;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.webview.WebViewActivity;
import com.ralraren.mdy.module.mine.coupons.MineCouponsActivity;
import com.ralraren.mdy.module.shop.ShopDetailActivity;
import com.ralraren.mdy.module.tg.CommentActivity;
import com.ralraren.mdy.module.tg.CommentListActivity;
import com.ralraren.mdy.module.tg.CommentSuccessActivity;
import com.ralraren.mdy.module.tg.ImageInfoActivity;
import com.ralraren.mdy.module.tg.TgCategoryActivity;
import com.ralraren.mdy.module.tg.TgCheFangListActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailInfoActivity;
import com.ralraren.mdy.module.tg.TgDetailActivity;
import com.ralraren.mdy.module.tg.TgHotListFragment;
import com.ralraren.mdy.module.tg.TgImageListActivity;
import com.ralraren.mdy.module.tg.TgListActivity;
import com.ralraren.mdy.module.tg.TgLotteryDetailActivity;
import com.ralraren.mdy.module.tg.TgLotteryListActivity;
import com.ralraren.mdy.module.tg.TgSearchActivity;
import com.ralraren.mdy.module.tg.TgSimpleListActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderSubmitActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Deals, categories, lists, search, detail, comments, rating a coupon, pictures. */
@RunWith(RobolectricTestRunner.class)
public class TgTest {

	/**
	 * The first page holds 10 deals, and pulling up adds the second page, which holds only one,
	 * for 11 rows in all.
	 */
	@Test
	public void hotDealsTabPagesAndOpensDealsAndCategoryLists() throws Exception {
		HomeActivity home = AppDriver.start();
		tap(home.tuangouTab);
		// Slot 2 belongs to the deals tab, and it only exists after the tab tap above.
		TgHotListFragment hot = (TgHotListFragment) home.fragments.get(2);
		PullToRefreshListView list = (PullToRefreshListView) hot.getView().findViewById(R.id.pullRefreshList);
		waitUntil("hot deals", () -> items(list.getRefreshableView()) == 10);
		pullUp(list);
		waitUntil("second page", () -> items(list.getRefreshableView()) == 11);
		tapRow(list.getRefreshableView(), 0);
		TgDetailActivity detail = next(home, TgDetailActivity.class);
		// The deal id travels to the detail screen as intent_key, so row 0 opens deal "1".
		assertEquals("1", detail.getIntent().getStringExtra("intent_key"));
		// The category shortcut passes the category name, not an id, as intent_key.
		tap(home, R.id.k_meishi);
		TgListActivity meishi = next(home, TgListActivity.class);
		assertEquals("美食", meishi.getIntent().getStringExtra("intent_key"));
	}

	@Test
	public void categoryPickerShowsTheStoredTreeAndOpensTheListOfTheTappedSubCategory() throws Exception {
		HomeActivity home = AppDriver.start();
		// The picker builds its sections from the tree stored under "update_category", so the test
		// waits until the app has saved it.
		waitUntil("categories stored", () -> PreferenceHelper.getInstance().getObject(CategorySet.class, "update_category") != null);
		tap(home.tuangouTab);
		tap(home, R.id.k_more);
		TgCategoryActivity picker = next(home, TgCategoryActivity.class);
		ViewGroup sections = (ViewGroup) picker.findViewById(R.id.category_container);
		assertEquals(8, sections.getChildCount());
		assertEquals("美食", text(sections.getChildAt(0), R.id.title));
		GridView grid = (GridView) sections.getChildAt(0).findViewById(R.id.category_grid);
		assertEquals("全部 火锅 自助餐 海鲜", texts(grid, R.id.tg_category_itemview_child_tv));
		// Position 1 picks the second child, 火锅, because position 0 is 全部. The picker finishes
		// itself once the list opens.
		grid.performItemClick(null, 1, 1);
		TgListActivity list = next(picker, TgListActivity.class);
		assertTrue(picker.isFinishing());
		ListView rows = list.refreshView.getRefreshableView();
		waitUntil("shops with hotpot deals", () -> items(rows) == 3);
		assertEquals("黄河口大饭店 老城火锅 广饶农家乐", texts(rows, R.id.tuan_shop_name));
	}

	@Test
	public void dealListShowsShopsNearestFirstAndItsCategoryPopupReloadsIt() throws Exception {
		HomeActivity home = AppDriver.start();
		tap(home.tuangouTab);
		tap(home, R.id.k_meishi);
		TgListActivity list = next(home, TgListActivity.class);
		ListView rows = list.refreshView.getRefreshableView();
		// Shops come first and each shop row carries its deals, so four rows are four shops.
		waitUntil("shops with food deals", () -> items(rows) == 4);
		assertEquals("山东省东营市东营区府前大街", text(list, R.id.tg_shop_list_address));
		assertEquals("黄河口大饭店 海之味海鲜城 老城火锅 广饶农家乐", texts(rows, R.id.tuan_shop_name));
		View first = row(rows, 0);
		assertEquals("查看其他1个团购", text(first, R.id.tuan_more_text));
		// Each shop row holds its own ListView of deals, and tapping row 1 of that inner list
		// opens deal "2".
		ListView deals = (ListView) first.findViewById(R.id.tuan_list);
		assertEquals("黄河口大饭店4人套餐 黄河口大闸蟹双人餐", texts(deals, R.id.tuan_title_text_title_mode));
		tapRow(deals, 1);
		assertEquals("2", next(list, TgDetailActivity.class).getIntent().getStringExtra("intent_key"));

		// The category popup has two levels: tapping a parent shows its children, and tapping a
		// child reloads the list while the title shows the parent's name.
		tap(list, R.id.tg_list_cat);
		tapText(popupContent(), "休闲娱乐");
		tapText(popupContent(), "KTV");
		waitUntil("KTV shops", () -> "欢唱KTV".equals(texts(rows, R.id.tuan_shop_name)));
		assertEquals("休闲娱乐", text(list.getTitlebar(), R.id.head_title));
		// The title bar's right button opens search.
		tap(list.getTitlebar().getRightButton());
		next(list, TgSearchActivity.class);
	}

	/**
	 * At xhdpi a dimension in pixels differs from its unit value, so the size check below can tell
	 * a scaled text size from an unscaled one.
	 */
	@Test
	@Config(qualifiers = "xhdpi")
	public void areaAndSortPopupsFilterByTheAreaAndOrderDealsOrGoBackToNearestShops() throws Exception {
		HomeActivity home = AppDriver.start();
		tap(home.tuangouTab);
		tap(home, R.id.k_meishi);
		TgListActivity list = next(home, TgListActivity.class);
		ListView rows = list.refreshView.getRefreshableView();
		waitUntil("shops", () -> items(rows) == 4);
		tap(list, R.id.tg_list_area);
		tapText(popupContent(), "东营区");
		waitUntil("shops of the area", () -> items(rows) == 3);
		tap(list, R.id.tg_list_sort);
		// The first sort option's TextView sits three levels down: child 1 of the popup content,
		// then its first child, then that view's first child. This path breaks if the popup layout
		// changes.
		TextView option = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) popupContent()).getChildAt(1)).getChildAt(0)).getChildAt(0);
		assertEquals(list.getResources().getDimension(R.dimen.primary_text), option.getTextSize(), 0.01f);
		tapText(popupContent(), "价格最低");
		// Sorting by price turns the rows from shops into single deals, seven for this area, which
		// are listed in rising price below.
		waitUntil("deals by price", () -> list.data != null && items(rows) == 7);
		assertEquals("3.00 69.00 88.00 99.00 128.00 158.00 168.00", texts(rows, R.id.tuan_price_text));
		tap(list, R.id.tg_list_sort);
		tapText(popupContent(), "最新发布");
		// Newest first puts deal "12" at the head of the data.
		waitUntil("newest first", () -> "12".equals(list.data.get(0).id));
		tap(list, R.id.tg_list_area);
		tapText(popupContent(), "全城");
		// Choosing the whole city again widens the list to eight deals.
		waitUntil("deals of the whole city", () -> items(rows) == 8);
		tap(list, R.id.tg_list_sort);
		tapText(popupContent(), "离我最近");
		// Sorting by distance brings back shop rows, in the same order as before any filter.
		waitUntil("nearest shops again", () -> items(rows) == 4);
		assertEquals("黄河口大饭店 海之味海鲜城 老城火锅 广饶农家乐", texts(rows, R.id.tuan_shop_name));
	}

	@Test
	public void searchByHotKeywordOrTypedKeywordListsMatchingDeals() throws Exception {
		HomeActivity home = AppDriver.start();
		tap(home.tuangouTab);
		TgHotListFragment hot = (TgHotListFragment) home.fragments.get(2);
		// The head_right_layout on the deals tab opens search.
		tap(hot.getView().findViewById(R.id.head_right_layout));
		TgSearchActivity search = next(home, TgSearchActivity.class);
		GridView keywords = (GridView) search.findViewById(R.id.hot_keywords_grid);
		// Hot keywords load after the screen opens, so the grid's adapter starts out null.
		waitUntil("hot keywords", () -> keywords.getAdapter() != null);
		assertEquals("火锅 海鲜 自助 KTV 美发 酒店 电影 代金券", texts(keywords, R.id.keyword_text));
		// Position 0 is 火锅, and the results title is the keyword with the prefix 搜索：.
		keywords.performItemClick(null, 0, 0);
		TgSimpleListActivity found = next(search, TgSimpleListActivity.class);
		assertEquals("搜索：火锅", text(found.getTitlebar(), R.id.head_title));
		waitUntil("hotpot deals", () -> found.data != null);
		assertEquals("老城火锅双人套餐 老城火锅4人餐", texts(found.refreshView.getRefreshableView(), R.id.tuan_title_text));

		// With the input empty the tap only shows a toast and opens no screen.
		tap(search, R.id.start_search_btn);
		AppDriver.waitToast(search.getString(R.string.enter_keyword));
		// Even with a trailing space in the typed keyword, the search still lists the two seafood
		// deals.
		type(search, R.id.search_keyword_input, "海鲜 ");
		tap(search, R.id.start_search_btn);
		TgSimpleListActivity typed = next(search, TgSimpleListActivity.class);
		waitUntil("seafood deals", () -> typed.data != null);
		assertEquals("海鲜自助晚餐 海之味海鲜双人套餐", texts(typed.refreshView.getRefreshableView(), R.id.tuan_title_text));
		tapRow(typed.refreshView.getRefreshableView(), 1);
		assertEquals("11", next(typed, TgDetailActivity.class).getIntent().getStringExtra("intent_key"));

		// A keyword with '+' reaches the server whole.
		Store.find("tuans", "id", "5").addProperty("title", "欢唱KTV欢唱3小时+果盘");
		type(search, R.id.search_keyword_input, "3小时+果盘");
		tap(search, R.id.start_search_btn);
		TgSimpleListActivity plus = next(search, TgSimpleListActivity.class);
		// The title keeps the '+' as it was typed.
		assertEquals("搜索：3小时+果盘", text(plus.getTitlebar(), R.id.head_title));
		waitUntil("the deal with fruit", () -> plus.data != null);
		assertEquals("欢唱KTV欢唱3小时+果盘", texts(plus.refreshView.getRefreshableView(), R.id.tuan_title_text));
	}

	@Test
	public void dealDetailFavouritesCallsOpensFullTextOtherDealsSharesAndBuys() throws Exception {
		// Favouriting needs a signed-in user. Deal 1 starts as a favourite of that user, so the
		// first tap removes it (count 0) and the second adds it back (count 1).
		HomeActivity home = AppDriver.startAsKnownUser();
		TgDetailActivity detail = openHotDeal(home, "黄河口大饭店4人套餐");
		assertEquals("黄河口大饭店4人套餐", text(detail, R.id.tg_detail_tuangou_title));
		assertEquals("4.0分", text(detail, R.id.tg_detail_rating_number));
		assertEquals("查看全部12条评价", text(detail, R.id.tg_detail_comment_layout_btn));
		tap(detail.getTitlebar().getRightButton());
		AppDriver.waitToast("已取消收藏");
		assertEquals(0, favs("1"));
		tap(detail.getTitlebar().getRightButton());
		AppDriver.waitToast("收藏成功");
		assertEquals(1, favs("1"));
		// The shop's phone field yields two numbers, and picking item 1 starts a dial of the
		// second.
		tap(detail, R.id.tg_detail_shop_mobile);
		AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, numbers.getListView().getAdapter().getCount());
		numbers.getListView().performItemClick(null, 1, 1);
		assertEquals("tel:13800138001", shadowOf(detail).getNextStartedActivity().getDataString());
		tap(detail, R.id.clickableview_bdjj_bottom_layout);
		// The full text opens a WebView on a relative path that carries the deal id.
		assertEquals("/mtuan/allinfo?tuanid=1", next(detail, WebViewActivity.class).getIntent().getStringExtra("intent_string"));
		tap(detail.getTitlebar().getMoreButton());
		// OnekeyShare.getLastShown exposes the share parameters, which are checked against the
		// share template filled with the deal title.
		assertEquals(detail.getString(R.string.share_tg_template, "黄河口大饭店4人套餐"), OnekeyShare.getLastShown().getParams().get("text"));
		tap(detail, R.id.clickableview_btn_layout);
		// Buying passes the whole TgDetail as a serializable extra.
		TgDetail bought = (TgDetail) next(detail, PayOrderSubmitActivity.class).getIntent().getSerializableExtra("intent_entity");
		assertEquals("168.00", bought.price);
		// The other deals of the same shop leave out the deal on screen. Opening one replaces the
		// current detail, which is why it is finishing.
		ListView others = (ListView) detail.findViewById(R.id.tg_detail_qttg_listview);
		assertEquals("黄河口大闸蟹双人餐 黄河口大饭店自助午餐", texts(others, R.id.tuan_title_text));
		tapRow(others, 1);
		assertEquals("10", next(detail, TgDetailActivity.class).getIntent().getStringExtra("intent_key"));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void commentsOfADealAndOfItsShopShowTheRatingSummaryAndPageAndTheShopListsItsDeals() throws Exception {
		HomeActivity home = AppDriver.start();
		TgDetailActivity detail = openHotDeal(home, "黄河口大饭店4人套餐");
		tap(detail, R.id.clickableview_comment_layout_btn);
		CommentListActivity comments = next(detail, CommentListActivity.class);
		// The list view only exists once the comments have loaded.
		waitUntil("comments", () -> comments.findViewById(R.id.pull_refresh_list) != null);
		PullToRefreshListView list = (PullToRefreshListView) comments.findViewById(R.id.pull_refresh_list);
		assertEquals("4.0", text(comments, R.id.mark));
		assertEquals("12人评价", text(comments, R.id.count));
		// The five star counts are joined into one string so that a single wait covers all of
		// them. Their sum, 5+5+1+1+0 = 12, matches the 12 reviewers.
		waitUntil("star counts", () -> "5 5 1 1 0".equals(text(comments, R.id.count5) + " " + text(comments, R.id.count4) + " "
				+ text(comments, R.id.count3) + " " + text(comments, R.id.count2) + " " + text(comments, R.id.count1)));
		// The first page holds 10 comments, and pulling up adds the last 2.
		assertEquals(10, items(list.getRefreshableView()));
		assertEquals("整体满意，就是甜品少了点。", text(row(list.getRefreshableView(), 0), R.id.tgcomment_content));
		pullUp(list);
		waitUntil("second page", () -> items(list.getRefreshableView()) == 12);

		tap(comments, R.id.shop_layout);
		// The shop screen is ready once its all_comments view appears. From there it lists the
		// shop's three deals and its own comments, 14 of them.
		ShopDetailActivity shop = next(comments, ShopDetailActivity.class);
		waitUntil("shop", () -> shop.findViewById(R.id.all_comments) != null);
		tap(shop, R.id.mtuan_more_layout);
		TgSimpleListActivity deals = next(shop, TgSimpleListActivity.class);
		waitUntil("the shop's deals", () -> deals.data != null);
		assertEquals("黄河口大饭店4人套餐 黄河口大闸蟹双人餐 黄河口大饭店自助午餐", texts(deals.refreshView.getRefreshableView(), R.id.tuan_title_text));
		tap(shop, R.id.all_comments);
		CommentListActivity shopComments = next(shop, CommentListActivity.class);
		waitUntil("shop comments", () -> shopComments.findViewById(R.id.pull_refresh_list) != null);
		assertEquals("14人评价", text(shopComments, R.id.count));
		assertEquals("服务周到，环境优雅。", text(row(((PullToRefreshListView) shopComments.findViewById(R.id.pull_refresh_list))
				.getRefreshableView(), 0), R.id.tgcomment_content));
	}

	@Test
	public void ratingAUsedCouponStoresTheCommentMarksTheCouponAndEarnsCoins() throws Exception {
		// The known user starts with coupon 302 used and unrated.
		CommentActivity rate = rateCoupon302();
		((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
		type(rate, R.id.comment_edit, "四个人吃得很饱");
		tap(rate, R.id.submit_btn);
		// The success screen repeats the submitted text and stars and reports the coin reward.
		CommentSuccessActivity done = next(rate, CommentSuccessActivity.class);
		assertEquals("评价成功，获得10金币", text(done, R.id.message));
		assertEquals("四个人吃得很饱", text(done, R.id.textView));
		assertEquals(5f, ((RatingBar) done.findViewById(R.id.success_rating_bar)).getRating(), 0f);
		// The server stores the rating as the string "5.0" both on the coupon and on a new comment
		// row keyed by mtid 302.
		assertEquals("5.0", Store.str(Store.find("coupons", "id", "302"), "rating"));
		assertEquals(1, Store.where("comments", c -> Store.str(c, "mtid").equals("302")
				&& Store.str(c, "content").equals("四个人吃得很饱") && Store.str(c, "rating").equals("5.0")).size());
		// 1210 is the balance expected after the single 10-coin reward, which the coin log also
		// records.
		assertEquals("1210", Store.str(Store.find("users", "uid", "1"), "coins"));
		assertEquals(1, Store.where("coin_log", l -> Store.str(l, "type").equals("团购评价") && Store.str(l, "num").equals("10")).size());
	}

	@Test
	public void anEmptyCommentIsRefusedAndACouponIsRatedOnlyOnce() throws Exception {
		// An empty comment is refused on the screen, and the coupon's rating stays "0".
		CommentActivity rate = rateCoupon302();
		tap(rate, R.id.submit_btn);
		AppDriver.waitToast(rate.getString(R.string.please_fill_comment));
		assertEquals("0", Store.str(Store.find("coupons", "id", "302"), "rating"));

		// A second screen is built from a copy of the same intent before the first one submits, so
		// both start out seeing the coupon as unrated. After the first succeeds, the server
		// refuses the second, adds no coins and stores no comment.
		CommentActivity again = Robolectric.buildActivity(CommentActivity.class, new Intent(rate.getIntent())).setup().get();
		type(rate, R.id.comment_edit, "不错");
		tap(rate, R.id.submit_btn);
		next(rate, CommentSuccessActivity.class);
		type(again, R.id.comment_edit, "再评一次");
		tap(again, R.id.submit_btn);
		AppDriver.waitToast("该团购券已评价过");
		assertEquals("1210", Store.str(Store.find("users", "uid", "1"), "coins"));
		assertEquals(0, Store.where("comments", c -> Store.str(c, "content").equals("再评一次")).size());
	}

	@Test
	public void picturesOfALotteryOrACarDealShowInAGridAndFullScreenWhereATapTogglesTheTitle() throws Exception {
		HomeActivity home = AppDriver.start();
		tap(home.tuangouTab);
		tap(home, R.id.k_lottery);
		TgLotteryListActivity lotteries = next(home, TgLotteryListActivity.class);
		waitUntil("lotteries", () -> lotteries.data != null);
		tapRow(lotteries.refreshView.getRefreshableView(), 0);
		TgLotteryDetailActivity lottery = next(lotteries, TgLotteryDetailActivity.class);
		waitUntil("lottery", () -> lottery.findViewById(R.id.look_more_image_btn) != null);
		tap(lottery, R.id.look_more_image_btn);
		TgImageListActivity pictures = next(lottery, TgImageListActivity.class);
		GridView grid = (GridView) pictures.findViewById(R.id.gridview);
		// Two pictures; tapping the second opens full screen with the title "2/2", meaning
		// position over total.
		waitUntil("pictures", () -> items(grid) == 2);
		grid.performItemClick(null, 1, 1);
		ImageInfoActivity full = next(pictures, ImageInfoActivity.class);
		View titleBar = full.findViewById(R.id.title_bar);
		assertEquals("2/2", text(titleBar, R.id.head_title));
		ViewPager pager = (ViewPager) full.findViewById(R.id.text_viewpage);
		View image = pager.getChildAt(0);
		// Each tap on the image toggles the title bar, hiding it and then showing it again.
		tap(image);
		assertEquals(View.GONE, titleBar.getVisibility());
		image.performClick();
		assertEquals(View.VISIBLE, titleBar.getVisibility());

		tap(home, R.id.k_qiche);
		TgCheFangListActivity cars = next(home, TgCheFangListActivity.class);
		waitUntil("car deals", () -> cars.data != null);
		tapRow(cars.refreshView.getRefreshableView(), 0);
		TgChefangDetailActivity car = next(cars, TgChefangDetailActivity.class);
		waitUntil("car deal", () -> car.findViewById(R.id.detail_chevron) != null);
		tap(car, R.id.detail_chevron);
		TgChefangDetailInfoActivity info = next(car, TgChefangDetailInfoActivity.class);
		((ViewPager) info.findViewById(R.id.mime_order_fragment)).setCurrentItem(1);
		// Page 1 of the info pager makes the pictures tab, so its grid only exists after the
		// switch.
		waitUntil("pictures tab", () -> info.findViewById(R.id.image_grid) != null);
		GridView carPictures = (GridView) info.findViewById(R.id.image_grid);
		waitUntil("car pictures", () -> items(carPictures) == 3);
		carPictures.performItemClick(null, 0, 0);
		// Position 0 of three pictures gives the title "1/3".
		assertEquals("1/3", text(next(info, ImageInfoActivity.class).findViewById(R.id.title_bar), R.id.head_title));
	}

	/** The known user's favourites of that deal. */
	private static int favs(String tuanid) {
		// Counts fav rows of user "1" whose type is "tuan" and whose id is the deal id.
		return Store.where("favs", f -> Store.str(f, "uid").equals("1") && Store.str(f, "type").equals("tuan")
				&& Store.str(f, "id").equals(tuanid)).size();
	}

	/** The known user's used, unrated coupon 302 (deal 1) opens the rating screen from my coupons. */
	private static CommentActivity rateCoupon302() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 0);
		MineCouponsActivity coupons = next(home, MineCouponsActivity.class);
		// Page 1 of the coupons pager holds the used coupons.
		BaseListFragment<TgOrderCouponsList> used = page((ViewPager) coupons.findViewById(R.id.view_pager), 1);
		// Coupon 302 is expected in one of the first two rows; if row 0 is a different coupon, row
		// 1 is tapped.
		tapRow(list(used), used.data.get(0).id.equals("302") ? 0 : 1);
		return next(coupons, CommentActivity.class);
	}

	/** The texts of that view in every data row, joined by spaces. */
	private static String texts(AbsListView list, int id) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < items(list); i++) {
			// A space goes before every text except the first, so the result has no leading or
			// trailing space, and an empty list gives "".
			out.append(i == 0 ? "" : " ").append(text(row(list, i), id));
		}
		return out.toString();
	}
}
