/*
 * Drives the news, now-feed and post screens under Robolectric against the in-process backend,
 * comparing what they show with rows in the jokes, joke_likes, joke_favs, joke_reports and
 * joke_comments tables. openNews finds a news item by tapping carousel pages. openFeed fixes the
 * network type before opening the now tab, because the first load differs on mobile. rowOnScreen
 * scrolls a list so that a data row exists as a child view, and touch and pinch build raw
 * MotionEvents for the picture viewer. call sends a request through the app's own RestClient and
 * hands back the status the server answered, through StatusCallback writing into a shared array.
 * The numbers checked rest on the seeded data: twelve posts with ids 1 to 12, ten per page, and
 * post 12 with twelve comments.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.confirmDialog;
import static com.ralraren.mdy.AppDriver.idle;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.popupContent;
import static com.ralraren.mdy.AppDriver.pullUp;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.info.InfoActivity;
import com.ralraren.mdy.module.info.InfoImageActivity;
import com.ralraren.mdy.module.info.now.InfoDetailActivity;
import com.ralraren.mdy.module.info.now.InfoNowFragment;
import com.ralraren.mdy.module.info.now.InfoWriteActivity;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.touchimage.TouchImageActivity;
import com.ralraren.mdy.module.touchimage.UrlTouchImageView;
import com.ralraren.mdy.module.touchimage.ZoomableImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.Backend;
import backend.Store;

/** News from the home carousel, its pictures, the now feed, its posts, comments and pictures. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	@Test
	public void aNewsItemOfTheCarouselShowsTheArticleWithItsPicturesAndShares() throws Exception {
		// News id "1" is searched for among the carousel's pages, and its body loads after the
		// activity is shown.
		InfoActivity info = openNews(AppDriver.start(), "1");
		TextView content = (TextView) info.findViewById(R.id.info_content);
		waitUntil("the body", () -> content.getText().length() > 0);
		assertEquals("黄河口湿地迎来今年首批候鸟", text(info, R.id.info_title));
		assertEquals("浏览：129", text(info, R.id.info_hits));
		assertEquals("来源：东营日报", text(info, R.id.info_source));
		assertTrue(content.getText().toString().startsWith("近日，黄河口国家级自然保护区迎来今年首批越冬候鸟。"));
		// The body text holds its two inline pictures as ImageSpans, and the first drawable's
		// bounds are 160 wide.
		ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
		assertEquals(2, images.length);
		assertEquals(160, images[0].getDrawable().getBounds().width());

		// The title bar's right button shares, and the share text embeds the article's title.
		tap(info.getTitlebar().getRightButton());
		assertEquals("我在掌上东营看到一条资讯：《黄河口湿地迎来今年首批候鸟》，快来看看吧！",
				OnekeyShare.getLastShown().getParams().get("text"));
	}

	@Test
	public void tappingTheArticleOpensItsPicturesWithTheirCaptions() throws Exception {
		InfoActivity info = openNews(AppDriver.start(), "1");
		TextView content = (TextView) info.findViewById(R.id.info_content);
		waitUntil("the body", () -> content.getText().length() > 0);
		// Tapping anywhere in the body opens the gallery of the article's pictures.
		tap(content);
		InfoImageActivity gallery = next(info, InfoImageActivity.class);
		TextView caption = (TextView) gallery.findViewById(R.id.info_image_counter_description);
		waitUntil("pictures", () -> caption.getText().length() > 0);
		// The caption puts "(position/total)" in front of each picture's own description.
		assertEquals("(1/2)湿地里的白鹭", caption.getText().toString());
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.info_image_pager);
		pager.setCurrentItem(1);
		idle();
		assertEquals("(2/2)保护区工作人员在观测候鸟", caption.getText().toString());
		// With two pages and page 1 current, the last child is taken to be the page in front; a
		// tap on it hides both the title bar and the control bar.
		tap(pager.getChildAt(pager.getChildCount() - 1));
		assertEquals(View.GONE, gallery.findViewById(R.id.info_image_titlebar).getVisibility());
		assertEquals(View.GONE, gallery.findViewById(R.id.info_image_control_bar).getVisibility());
	}

	@Test
	public void onAMobileNetworkTheFeedShowsTextOnlyThenAllPagedFilteredAndBackToTop() throws Exception {
		HomeActivity home = AppDriver.start();
		InfoNowFragment feed = openFeed(home, false);
		// On a mobile network the first load has seven posts, all with an empty image.
		assertEquals(7, feed.data.size());
		for (InfoEntity post : feed.data) {
			assertEquals("", post.image);
		}
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		// Confirming the dialog reloads the full first page of ten posts, newest (id 12) first.
		confirmDialog();
		assertFalse(prompt.isShowing());
		waitUntil("all posts", () -> feed.data.size() == 10);
		assertEquals("12", feed.data.get(0).id);
		PullToRefreshListView list = (PullToRefreshListView) feed.getView().findViewById(R.id.info_list);
		// Pulling up loads the second page: twelve posts, ending with id 1.
		pullUp(list);
		waitUntil("the second page", () -> feed.data.size() == 12);
		assertEquals("1", feed.data.get(11).id);

		// The left title-bar area opens a popup of filter radio buttons, with the first checked;
		// the fourth shows only the five posts that have a picture.
		tap(feed.getView().findViewById(R.id.titlebar).findViewById(R.id.head_back_layout));
		RadioGroup filters = (RadioGroup) popupContent().findViewById(R.id.filters);
		assertTrue(((RadioButton) filters.getChildAt(0)).isChecked());
		tap(filters.getChildAt(3));
		waitUntil("posts with a picture", () -> feed.data.size() == 5);
		for (InfoEntity post : feed.data) {
			assertFalse(post.image.isEmpty());
		}

		View backToTop = feed.getView().findViewById(R.id.back_to_top);
		ListView rows = list.getRefreshableView();
		// Scrolling to the fifth entry shows the back-to-top button; tapping it returns to the
		// first data row, just below the headers, and hides the button again.
		rows.setSelection(4);
		idle();
		assertEquals(View.VISIBLE, backToTop.getVisibility());
		tap(backToTop);
		assertEquals(rows.getHeaderViewsCount(), rows.getFirstVisiblePosition());
		assertEquals(View.GONE, backToTop.getVisibility());
	}

	@Test
	public void likingAPostCountsOnceForTheUserAndUnlikingTakesItBack() throws Exception {
		InfoNowFragment feed = openFeed(AppDriver.startAsKnownUser(), true);
		ListView rows = ((PullToRefreshListView) feed.getView().findViewById(R.id.info_list)).getRefreshableView();
		InfoEntity post = feed.data.get(1);
		// Index 1 is post 11, which this user has not liked, while index 0, post 12, is already
		// liked in the seed data.
		assertEquals("11", post.id);
		tap(rowOnScreen(rows, 1).findViewById(R.id.listitem_info_like));
		waitUntil("liked", () -> post.isLiked());
		assertEquals("8 喜欢", text(rowOnScreen(rows, 1), R.id.listitem_info_like_count));
		// A like raises the stored count from 7 to 8, and the row's count label follows; unliking
		// lowers it again and removes the joke_likes row.
		assertEquals("8", Store.str(Store.find("jokes", "id", "11"), "likes"));
		tap(rowOnScreen(rows, 1).findViewById(R.id.listitem_info_like));
		waitUntil("unliked", () -> !post.isLiked());
		assertEquals("7", Store.str(Store.find("jokes", "id", "11"), "likes"));
		assertTrue(Store.where("joke_likes", like -> Store.str(like, "jid").equals("11")).isEmpty());
		assertTrue(feed.data.get(0).isLiked());
	}

	@Test
	public void theServerRefusesASecondLikeAndAnUnlikeWithoutLike() throws Exception {
		AppDriver.startAsKnownUser();
		// Status 106 answers a like the user already holds, 0 an unlike with no like, and 1 a like
		// that counts. Only one like on post 11 is counted, and post 12 stays at 30.
		assertEquals(106, call("/joke/like.r", "12"));
		assertEquals(0, call("/joke/unlike.r", "11"));
		assertEquals(1, call("/joke/like.r", "11"));
		assertEquals(106, call("/joke/like.r", "11"));
		assertEquals("8", Store.str(Store.find("jokes", "id", "11"), "likes"));
		assertEquals("30", Store.str(Store.find("jokes", "id", "12"), "likes"));
	}

	@Test
	public void postOptionsShareCopyFavouriteAndReport() throws Exception {
		InfoNowFragment feed = openFeed(AppDriver.startAsKnownUser(), true);
		ListView rows = ((PullToRefreshListView) feed.getView().findViewById(R.id.info_list)).getRefreshableView();
		// One entry per dialog item in order: share, copy, favourite and report. Sharing shows no
		// toast, so it is null and skipped.
		String[] texts = { null, "内容已复制", "收藏成功", "举报成功，我们会尽快处理" };
		for (int choice = 0; choice < 4; choice++) {
			// The options dialog is opened again for each choice, because picking an item closes
			// it; row 2 is post 10.
			tap(rowOnScreen(rows, 2).findViewById(R.id.listitem_info_panel));
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
			if (texts[choice] != null) {
				waitToast(texts[choice]);
			}
		}
		assertEquals("城市生活段子分享", OnekeyShare.getLastShown().getParams().get("title"));
		// The share carries a fixed title and the post's share URL with id=10.
		assertEquals("http://api.backend.example/joke/share.r?id=10", OnekeyShare.getLastShown().getParams().get("url"));
		ClipboardManager clipboard = (ClipboardManager) feed.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("城市生活：新区图书馆本月起周一也开放。", clipboard.getText().toString());
		// Favourite and report each add exactly one row for post 10, and a second favourite is
		// refused with its own toast.
		assertEquals(1, Store.where("joke_favs", fav -> Store.str(fav, "jid").equals("10")).size());
		assertEquals(1, Store.where("joke_reports", r -> Store.str(r, "jid").equals("10")).size());

		tap(rowOnScreen(rows, 2).findViewById(R.id.listitem_info_panel));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		waitToast("您已经收藏过了");
	}

	@Test
	public void aPostShowsItsCommentsNewestFirstTakesANewOneAndGoesBackUpdated() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		InfoNowFragment feed = openFeed(home, true);
		ListView rows = ((PullToRefreshListView) feed.getView().findViewById(R.id.info_list)).getRefreshableView();
		// Clicking a row needs its adapter position, which includes the list headers.
		rows.performItemClick(rowOnScreen(rows, 0), rows.getHeaderViewsCount(), 0);
		InfoDetailActivity detail = next(home, InfoDetailActivity.class);
		waitUntil("comments", () -> detail.data != null);
		// The first page has ten comments, newest first, and the newest row's floor label is 12.
		assertEquals(10, detail.data.size());
		assertEquals("老板威武", detail.data.get(0).content);
		ListView comments = detail.refreshView.getRefreshableView();
		View first = rowOnScreen(comments, 0);
		assertEquals("12楼", text(first, R.id.listitem_info_comment_floor));
		// Pulling up loads the two older comments, giving twelve.
		pullUp(detail.refreshView);
		waitUntil("older comments", () -> detail.data.size() == 12);
		assertEquals("哈哈哈", detail.data.get(11).content);

		type(detail, R.id.commentInput, "同意，难得准时下班");
		tap(detail, R.id.submitBtn);
		// After submitting, the list reloads its first page of ten with the new comment on top, so
		// both conditions are awaited together.
		waitUntil("the new comment", () -> detail.data.size() == 10 && detail.data.get(0).content.equals("同意，难得准时下班"));
		assertEquals("", text(detail, R.id.commentInput));
		// The input is cleared, and the post's count label, the newest floor label and the stored
		// comments count all become 13.
		assertEquals("13 评论", text(detail, R.id.listitem_info_panel_count));
		assertEquals("13楼", text(rowOnScreen(comments, 0), R.id.listitem_info_comment_floor));
		assertEquals("13", Store.str(Store.find("jokes", "id", "12"), "comments"));

		// Row 1 is now the comment that was newest before; the dialog's item 0 copies it and item
		// 1 reports it.
		comments.performItemClick(rowOnScreen(comments, 1), comments.getHeaderViewsCount() + 1, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("老板威武", clipboard.getText().toString());
		comments.performItemClick(rowOnScreen(comments, 1), comments.getHeaderViewsCount() + 1, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		waitToast("举报成功，我们会尽快处理");
		// The one report row must carry cid "19" for that comment.
		assertEquals("19", Store.str(Store.where("joke_reports", r -> true).get(0), "cid"));

		detail.onBackPressed();
		assertTrue(detail.isFinishing());
		// Robolectric does not pass the finished activity's result back on its own, so the test
		// hands it to the home activity, which then updates post 12's comment count in the feed.
		shadowOf(home).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		idle();
		assertEquals("13", feed.data.get(0).comments);
		assertEquals("13 评论", text(rowOnScreen(rows, 0), R.id.listitem_info_panel_count));
	}

	@Test
	public void anEmptyOrTooLongCommentIsRefusedBeforeAnyRequest() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		InfoNowFragment feed = openFeed(home, true);
		ListView rows = ((PullToRefreshListView) feed.getView().findViewById(R.id.info_list)).getRefreshableView();
		// Opening a post through its "more" control puts focus in the comment input.
		tap(rowOnScreen(rows, 0).findViewById(R.id.listitem_info_more));
		InfoDetailActivity detail = next(home, InfoDetailActivity.class);
		EditText input = (EditText) detail.findViewById(R.id.commentInput);
		assertTrue(input.hasFocus());
		tap(detail, R.id.submitBtn);
		waitToast("请输入评论内容");
		// Builds 501 copies of one character, one more than the 500 allowed.
		input.setText(new String(new char[501]).replace('\0', '好'));
		tap(detail, R.id.submitBtn);
		waitToast("内容不能多于500字");
		// Neither refused comment reaches the server, since post 12 still has its twelve seeded
		// comments.
		assertEquals(12, Store.where("joke_comments", c -> Store.str(c, "jid").equals("12")).size());
	}

	@Test
	public void aPostPictureOpensFullScreenZoomsOnDoubleTapSavesAndClosesOnATap() throws Exception {
		HomeActivity home = AppDriver.start();
		InfoNowFragment feed = openFeed(home, true);
		ListView rows = ((PullToRefreshListView) feed.getView().findViewById(R.id.info_list)).getRefreshableView();
		// Row 1 is post 11, whose picture is later saved under that id.
		rows.performItemClick(rowOnScreen(rows, 1), rows.getHeaderViewsCount() + 1, 1);
		InfoDetailActivity detail = next(home, InfoDetailActivity.class);
		tap(detail, R.id.listitem_info_picture);
		TouchImageActivity picture = next(detail, TouchImageActivity.class);
		ZoomableImageView image = ((UrlTouchImageView) picture.findViewById(R.id.touchImage)).getImageView();
		waitUntil("the picture", () -> image.getDrawable() != null);
		// The x scale of the image matrix is the displayed scale; a double tap at one point
		// triples it.
		float width = scaleX(image);
		touch(image, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		assertEquals(3 * width, scaleX(image), 0.01);
		// Pinching from 400 to 200 pixels apart shrinks the zoom, leaving it between the starting
		// scale and 2.5 times it.
		pinch(image, 400, 200);
		assertTrue(scaleX(image) < 2.5 * width && scaleX(image) > width);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap(picture, R.id.downLayout);
		File saved = new File(Environment.getExternalStorageDirectory(), "zhangshang/11.jpg");
		// The picture is saved as zhangshang/11.jpg on external storage, named by the post id, and
		// the toast shows that absolute path.
		waitToast("图片已成功保存到  " + saved.getAbsolutePath());
		assertTrue(saved.length() > 0);

		// Lets time pass so the next down and up are not paired with the earlier taps as a double
		// tap; a single tap closes the viewer.
		Thread.sleep(700);
		touch(image, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		waitUntil("closed on a tap", () -> picture.isFinishing());
	}

	@Test
	public void aNewPostWithTextAndAPhotoIsUploadedAndTheFeedReloads() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		InfoNowFragment feed = openFeed(home, true);
		tap(feed.getView().findViewById(R.id.titlebar).findViewById(R.id.head_right_layout));
		InfoWriteActivity write = next(home, InfoWriteActivity.class);
		type(write, R.id.contentInput, "傍晚的广场真热闹");
		// The photo button asks for content with ACTION_GET_CONTENT, and the test answers it with
		// a file URI.
		tap(write, R.id.pictureBtn);
		Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// A real 64×48 PNG, with a space in its name, is written to the cache directory so the app
		// can read the pick.
		File photo = new File(write.getCacheDir(), "广场 傍晚.png");
		BufferedImage square = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(square, "png", photo);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		idle();
		assertEquals(View.VISIBLE, write.findViewById(R.id.photoContainer).getVisibility());
		tap(write.getTitlebar().getRightButton());
		waitToast("投稿成功");
		assertTrue(write.isFinishing());
		JsonObject post = Store.find("jokes", "id", "13");
		assertEquals("傍晚的广场真热闹", Store.str(post, "content"));
		// The new post, id 13, stores its uploaded image under a path built from its id, with the
		// picture's width of 64.
		assertEquals("files/joke/13.jpg", Store.str(post, "image"));
		assertEquals("64", Store.str(post, "image_width"));

		// The write screen's result is handed back to home by hand, which makes the feed reload
		// with post 13 first.
		shadowOf(home).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
		waitUntil("the feed reloaded", () -> feed.data.get(0).id.equals("13"));
	}

	@Test
	public void anEmptyPostIsRefusedBeforeAnyRequest() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		InfoNowFragment feed = openFeed(home, true);
		tap(feed.getView().findViewById(R.id.titlebar).findViewById(R.id.head_right_layout));
		InfoWriteActivity write = next(home, InfoWriteActivity.class);
		// Content of only spaces counts as empty, so without a picture the post is refused, the
		// screen stays open and the jokes table keeps its 12 rows.
		type(write, R.id.contentInput, "   ");
		tap(write.getTitlebar().getRightButton());
		waitToast("请输入内容或添加图片");
		assertFalse(write.isFinishing());
		assertEquals(12, Backend.table("jokes").size());
	}

	/** Taps the carousel's news item with that id on the home screen and opens the article. */
	private static InfoActivity openNews(HomeActivity home, String id) {
		// Fragment 0 holds the home content with the carousel, whose adapter is set only once the
		// home data has arrived.
		View carousel = home.fragments.get(0).getView().findViewById(R.id.car_ousel);
		waitUntil("the carousel", () -> ((ViewPager) carousel.findViewById(R.id.viewPager)).getAdapter() != null);
		ViewPager pager = (ViewPager) carousel.findViewById(R.id.viewPager);
		for (int page = 0; page < pager.getAdapter().getCount(); page++) {
			pager.setCurrentItem(page, false);
			idle();
			// Every child is clicked, because offscreen neighbour pages are children too.
			// getNextStartedActivity takes each intent off the queue, so the intents of pages that
			// do not match are dropped.
			for (int i = 0; i < pager.getChildCount(); i++) {
				pager.getChildAt(i).performClick();
				Intent started = shadowOf(home).getNextStartedActivity();
				if (started != null && started.getComponent().getClassName().equals(InfoActivity.class.getName())
						&& id.equals(started.getStringExtra("intent_key"))) {
					// The InfoActivity is built from the captured intent, since Robolectric does
					// not start it by itself.
					InfoActivity info = Robolectric.buildActivity(InfoActivity.class, started).setup().get();
					waitUntil("the article", () -> info.findViewById(R.id.info_content) != null);
					return info;
				}
			}
		}
		throw new AssertionError("no news " + id + " in the carousel");
	}

	/** Opens the now tab on wifi or on a mobile network and waits for its first page. */
	private static InfoNowFragment openFeed(HomeActivity home, boolean wifi) {
		// The active network is set before the tab opens, so its first load sees wifi or mobile.
		ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		tap(home.infoTab);
		InfoNowFragment feed = (InfoNowFragment) home.fragments.get(3);
		waitUntil("posts", () -> feed.data != null);
		// The extra idle lets the list lay out its rows after the data has arrived.
		idle();
		return feed;
	}

	/** The row view on screen (scrolled to) showing the item at that data index. */
	private static View rowOnScreen(ListView list, int index) {
		idle();
		// Adapter positions count the headers, and the child index is the position minus the first
		// visible one; with one header and index 2, position 3 showing first gives child 0.
		list.setSelection(index + list.getHeaderViewsCount());
		idle();
		View row = list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		assertNotNull("row " + index, row);
		return row;
	}

	/** Touches the view at one point: down and up make a tap. */
	private static void touch(View view, int... actions) {
		// All events share one timestamp and the point (100,100), so each down and up pair is a
		// tap at the same place, and two pairs make a double tap.
		long now = SystemClock.uptimeMillis();
		for (int action : actions) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
		}
		idle();
	}

	/** Two fingers on a line through the view's centre move from one distance apart to another. */
	private static void pinch(View view, float from, float to) {
		MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		fingers[1].id = 1;
		long now = SystemClock.uptimeMillis();
		for (int step = 0; step <= 10; step++) {
			// Half the gap is interpolated over ten steps; from 400 to 200, step 5 gives (400 -
			// 100) / 2 = 150, putting the fingers 150 either side of the centre.
			float half = (from + (to - from) * step / 10) / 2;
			MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			at[0].x = view.getWidth() / 2f - half;
			at[1].x = view.getWidth() / 2f + half;
			at[0].y = at[1].y = view.getHeight() / 2f;
			// The first step puts finger 0 down and then finger 1 with pointer index 1 in the
			// action; the last lifts them in reverse order, and the steps between only move.
			int[] actions = step == 0 ? new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) }
					: step == 10 ? new int[] { MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_UP }
					: new int[] { MotionEvent.ACTION_MOVE };
			for (int action : actions) {
				// The plain DOWN and UP carry one pointer, while pointer down and up and MOVE
				// carry both; event times advance 20 ms per step.
				int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
				view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
			}
		}
		idle();
	}

	private static float scaleX(ZoomableImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		// Index 0 of the matrix values is Matrix.MSCALE_X.
		return values[0];
	}

	/** Sends the app's own signed request for a post and returns the server's status. */
	private static int call(String path, String jid) {
		// The array gives the lambda and the callback one shared slot; -1 means no answer yet, and
		// waitUntil polls until the callback writes the server's status.
		int[] status = { -1 };
		// The built URL already has a query string, so the post id is appended with "&".
		RestClient.getInstance().requestJson(new RestEntity(0, ApiRequestFactory.buildUrl(path, true) + "&jid=" + jid),
				new StatusCallback(status));
		waitUntil(path, () -> status[0] != -1);
		return status[0];
	}

	private static final class StatusCallback extends ResultCallback<Base> {
		private final int[] status;

		StatusCallback(int[] status) {
			this.status = status;
		}

		@Override
		public void onComplete(Base result) {
			status[0] = result.status();
		}
	}
}
