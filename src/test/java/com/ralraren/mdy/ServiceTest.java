/*
 * Drives the app's service screens through Robolectric from a fresh start, the same way a user's
 * taps would. Each test reaches a screen by tapping the home grid or the services grid that its
 * last cell opens. It then checks what the screen shows and which activity or intent it starts.
 * Where a screen returns a result, the test hands that result back to the caller by hand. Some
 * tests also read the rows the backend Store keeps for the known user. The local helpers wait for
 * list rows to exist before touching them, so every test can run in any order.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.idle;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.ralraren.mdy.entities.Weather;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.service.CommonTelActivity;
import com.ralraren.mdy.module.service.ExpressCategoryListActivity;
import com.ralraren.mdy.module.service.ExpressResultActivity;
import com.ralraren.mdy.module.service.ExpressSearchActivity;
import com.ralraren.mdy.module.service.IllegalResultActivity;
import com.ralraren.mdy.module.service.IllegalSearchActivity;
import com.ralraren.mdy.module.service.LotteryActivity;
import com.ralraren.mdy.module.service.LotteryDetailActivity;
import com.ralraren.mdy.module.service.MovieCinemaActivity;
import com.ralraren.mdy.module.service.MovieDetailActivity;
import com.ralraren.mdy.module.service.ServiceActivity;
import com.ralraren.mdy.module.service.WeatherActivity;
import com.ralraren.mdy.module.service.WifiNearByActivity;
import com.zxing.activity.CaptureActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Store;

/** The service grid and the services it opens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	/** Taps cell i of the home screen's service grid (4 weather, 5 violations, 6 express, 7 more). */
	private static void tapHomeGrid(HomeActivity home, int i) {
		// The grid's cells are built asynchronously, so the tap waits until all eight exist;
		// tapping earlier would get a null child for the higher indices.
		AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.category_grid);
		waitUntil("home service grid", () -> grid.getChildCount() == 8);
		tap(grid.getChildAt(i));
	}

	/** The service grid of ServiceActivity, opened from the home grid's last cell. */
	private static ServiceActivity services(HomeActivity home) {
		// Cell 7 opens the full services list, and next then returns the activity that tap
		// started.
		tapHomeGrid(home, 7);
		return next(home, ServiceActivity.class);
	}

	/** Taps row i of a list or grid, as a finger on that row would. */
	private static void tapItem(Activity activity, int id, int i) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
		// Children are only the visible rows, so the adapter position is shifted by the first
		// visible position. For example, with the list scrolled to position 2, row 5 is child 3.
		// The wait also requires the list to be shown, since a hidden list may not have laid out
		// its rows yet.
		waitUntil("row " + i, () -> list.isShown() && list.getChildCount() > i - list.getFirstVisiblePosition());
		View row = list.getChildAt(i - list.getFirstVisiblePosition());
		// It goes through performItemClick with the row's real view, position and id, so the
		// screen's OnItemClickListener runs as it would for a touch. idle then lets any activity
		// start or toast the click posts take effect.
		list.performItemClick(row, i, list.getItemIdAtPosition(i));
		idle();
	}

	private static String rowText(Activity activity, int listId, int i, int id) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// It indexes children directly with no first-visible offset, so it reads the i-th laid-out
		// row and assumes the list is not scrolled.
		waitUntil("row " + i, () -> list.getChildCount() > i);
		return text(list.getChildAt(i), id);
	}

	private static int count(Activity activity, int listId) {
		// This counts the adapter's items rather than the laid-out children, so rows below the
		// screen count too.
		return ((AdapterView<?>) activity.findViewById(listId)).getAdapter().getCount();
	}

	private static List<JsonObject> rowsOf(String table, String uid) {
		// It returns every row of the named table whose "uid" field equals the given id. Store.str
		// is read as text, so ids are compared as strings such as "1".
		return Store.where(table, r -> Store.str(r, "uid").equals(uid));
	}

	/** Whether one of the rows holds both field values. */
	private static boolean has(List<JsonObject> rows, String field1, String value1, String field2, String value2) {
		// Both fields must match in the same row. Value1 in one row and value2 in another does not
		// count.
		return rows.stream().anyMatch(r -> Store.str(r, field1).equals(value1) && Store.str(r, field2).equals(value2));
	}

	/**
	 * Each cell is checked in grid order against the parallel screens and labels arrays, which
	 * must stay the same length. Each tap's started activity is consumed, so the next loop pass
	 * sees only its own intent.
	 */
	@Test
	public void serviceGridShowsSevenServicesWithIconsAndEachOpensItsScreen() throws Exception {
		ServiceActivity grid = services(AppDriver.start());
		Class<?>[] screens = { MovieCinemaActivity.class, WifiNearByActivity.class, IllegalSearchActivity.class,
				LotteryActivity.class, WeatherActivity.class, ExpressSearchActivity.class, CommonTelActivity.class };
		String[] labels = { "东营影讯", "免费WIFI", "汽车违章", "彩票查询", "天气预报", "快递查询", "常用电话" };
		assertEquals(7, count(grid, R.id.home_grid));
		for (int i = 0; i < screens.length; i++) {
			assertEquals(labels[i], rowText(grid, R.id.home_grid, i, R.id.itemServiceName));
			AdapterView<?> cells = (AdapterView<?>) grid.findViewById(R.id.home_grid);
			// The icon is read from the laid-out cell, after rowText has waited for that cell to
			// exist.
			assertNotNull(((ImageView) cells.getChildAt(i).findViewById(R.id.itemServiceIcon)).getDrawable());
			tapItem(grid, R.id.home_grid, i);
			assertEquals(screens[i].getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Row 0 is a group title and row 1 its first number. A tap on the title must start nothing,
	 * and a tap on the number opens the dialer with a tel: URI built from the number text.
	 */
	@Test
	public void commonNumbersAreGroupedUnderTitlesAndATapOnANumberDialsIt() throws Exception {
		ServiceActivity grid = services(AppDriver.start());
		tapItem(grid, R.id.home_grid, 6);
		CommonTelActivity tel = next(grid, CommonTelActivity.class);
		assertEquals("紧急电话", rowText(tel, R.id.list_view, 0, R.id.itemTelTitle));
		assertEquals("报警", rowText(tel, R.id.list_view, 1, R.id.itemTelName));
		assertEquals("110", rowText(tel, R.id.list_view, 1, R.id.itemTelLine));
		// The title row is tapped first, so that the null check below cannot be fooled by an
		// intent left over from the number tap.
		tapItem(tel, R.id.list_view, 0);
		assertNull(shadowOf(tel).getNextStartedActivity());
		tapItem(tel, R.id.list_view, 1);
		Intent dial = shadowOf(tel).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:110", dial.getDataString());
	}

	/**
	 * The known user already has one saved query, shown at row 0 before any search.
	 */
	@Test
	public void expressQueryShowsTheTimelineNewestFirstAndIsKeptInMyHistoryWhereATapRunsItAgain() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapHomeGrid(home, 6);
		ExpressSearchActivity search = next(home, ExpressSearchActivity.class);
		waitUntil("my past queries", () -> search.findViewById(R.id.express_search_history_list).isShown());
		assertEquals("顺丰速运 SF1000000001", rowText(search, R.id.express_search_history_list, 0, R.id.itemExpressHistoryName));

		// The scanner finishes with whatever result it holds. Robolectric does not route results
		// between activities, so receiveResult delivers it, and the number field stays empty.
		tap(search, R.id.scan);
		Activity scanner = next(search, CaptureActivity.class);
		shadowOf(search).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		assertEquals("", text(search, R.id.number_input));

		tap(search, R.id.category_select);
		ExpressCategoryListActivity companies = next(search, ExpressCategoryListActivity.class);
		// Picking a company finishes the list screen. Its result is then passed back by hand so
		// that the search screen learns the chosen company.
		tapItem(companies, R.id.list_view, 3);
		assertTrue(companies.isFinishing());
		shadowOf(search).receiveResult(companies.getIntent(), shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
		type(search, R.id.number_input, "YT2000000002");
		tap(search, R.id.express_search);
		ExpressResultActivity result = next(search, ExpressResultActivity.class);
		assertEquals("物流公司：圆通速递", text(result, R.id.exp_company));
		assertEquals("运单号码：YT2000000002", text(result, R.id.exp_sn));
		assertEquals(2, count(result, R.id.lvTraces));
		// The time column shows only month and day, while the content line carries the full
		// timestamp. Row 0 holding the newer entry shows the timeline is newest first.
		assertEquals("5-19", rowText(result, R.id.lvTraces, 0, R.id.itemExpressResultTime));
		assertTrue(rowText(result, R.id.lvTraces, 0, R.id.itemExpressResultContent).startsWith("2024-05-19 08:30:00  [上海市] 快件已从上海转运中心发出"));
		// The new query is stored under the company's code and the number as typed, for the known
		// user whose uid is "1".
		assertTrue(has(rowsOf("serv_express_history", "1"), "company", "yuantong", "nu", "YT2000000002"));

		// Row 0 still opens the earlier saved number, and it is run again without going back
		// through the form.
		tapItem(search, R.id.express_search_history_list, 0);
		ExpressResultActivity again = next(search, ExpressResultActivity.class);
		assertEquals("物流公司：顺丰速运", text(again, R.id.exp_company));
		assertEquals(5, count(again, R.id.lvTraces));
		assertTrue(rowText(again, R.id.lvTraces, 0, R.id.itemExpressResultContent).contains("已签收"));
		// The rerun leaves two rows, the saved one plus this test's new query, so re-running a
		// saved query adds no row.
		assertEquals(2, rowsOf("serv_express_history", "1").size());
	}

	/**
	 * This uses a plain start with no known user, so there is no saved history. The number alone,
	 * without a chosen company, finds no record.
	 */
	@Test
	public void expressRefusesAnEmptyNumberAndShowsTheFailureForAnUnknownOne() throws Exception {
		HomeActivity home = AppDriver.start();
		tapHomeGrid(home, 6);
		ExpressSearchActivity search = next(home, ExpressSearchActivity.class);
		tap(search, R.id.express_search);
		AppDriver.waitToast("请输入运单号码");
		assertNull(shadowOf(search).getNextStartedActivity());

		type(search, R.id.number_input, "YT2000000002");
		tap(search, R.id.express_search);
		AppDriver.waitToast("未查到物流信息，请核对快递公司和运单号码");
		assertNull(shadowOf(search).getNextStartedActivity());
		// With no saved queries the history list stays GONE rather than showing empty.
		assertEquals(View.GONE, search.findViewById(R.id.express_search_history_list).getVisibility());
	}

	/**
	 * The test runs a query that finds no records, then reruns the saved query, which has two.
	 */
	@Test
	public void violationQueryListsTheRecordsAndIsKeptInMyHistoryWhereATapRunsItAgain() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapHomeGrid(home, 5);
		IllegalSearchActivity search = next(home, IllegalSearchActivity.class);
		waitUntil("my past queries", () -> search.findViewById(R.id.iiiegal_search_listview).isShown());
		assertEquals("A8888", rowText(search, R.id.iiiegal_search_listview, 0, R.id.itemIllegalHistoryPlate));

		tap(search, R.id.select_plate_type);
		AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Position 1 of the type dialog is chosen. It is stored as hpzl "1", so the saved type
		// code matches the dialog position.
		types.getListView().performItemClick(null, 1, 1);
		idle();
		assertEquals("大型汽车", text(search, R.id.plate_type));
		type(search, R.id.plate_number_input, "B6666");
		type(search, R.id.frame_number_input, "654321");
		tap(search, R.id.query);
		IllegalResultActivity none = next(search, IllegalResultActivity.class);
		// A query with no records still opens the result screen and shows its empty tip instead of
		// a toast.
		assertTrue(none.findViewById(R.id.empty_list_tip).isShown());
		assertTrue(has(rowsOf("serv_vehicle_history", "1"), "hphm", "B6666", "hpzl", "1"));

		tapItem(search, R.id.iiiegal_search_listview, 0);
		IllegalResultActivity result = next(search, IllegalResultActivity.class);
		// The adapter holds one item beyond the two records. The first record is at row 1, which
		// the row reads below rely on.
		assertEquals(2, count(result, R.id.list_view) - 1);
		assertEquals("鲁EA8888  2024-04-02  08:35", rowText(result, R.id.list_view, 1, R.id.illegal_result_line1));
		assertEquals("违章地点：东营区西四路与济南路路口", rowText(result, R.id.list_view, 1, R.id.illegal_result_line2));
		// Non-breaking spaces in the line are turned into plain spaces before comparing, so the
		// assertion depends only on the visible text.
		assertEquals("罚款  200   扣分  3   处罚状态  未处理", rowText(result, R.id.list_view, 1, R.id.illegal_result_line4).replace('\u00a0', ' '));
	}

	@Test
	public void violationQueryNeedsAFivePlateAndSixFrameCharactersAndAKnownVehicle() throws Exception {
		HomeActivity home = AppDriver.start();
		tapHomeGrid(home, 5);
		IllegalSearchActivity search = next(home, IllegalSearchActivity.class);
		EditText plate = (EditText) search.findViewById(R.id.plate_number_input);
		EditText frame = (EditText) search.findViewById(R.id.frame_number_input);
		plate.setText("A888");
		frame.setText("123456");
		tap(search, R.id.query);
		AppDriver.waitToast("请输入5位车牌号码");
		plate.setText("A8888");
		frame.setText("12345");
		tap(search, R.id.query);
		AppDriver.waitToast("请输入6位大架号");
		assertNull(shadowOf(search).getNextStartedActivity());

		frame.setText("123457");
		tap(search, R.id.query);
		AppDriver.waitToast("未查到该车辆，请核对车牌号码、号牌类型和大架号");
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void lotteryListsEachLatestDrawAndARowOpensThatLotterysHistory() throws Exception {
		ServiceActivity grid = services(AppDriver.start());
		tapItem(grid, R.id.home_grid, 3);
		LotteryActivity lottery = next(grid, LotteryActivity.class);
		// The list view is looked up until it exists, because the screen adds it only once the
		// draws have loaded.
		waitUntil("draws", () -> lottery.findViewById(R.id.movie_fragment_listview) != null);
		assertEquals(10, count(lottery, R.id.movie_fragment_listview));
		assertEquals("双色球", rowText(lottery, R.id.movie_fragment_listview, 0, R.id.itemview_lottery_main_name));
		assertEquals("第2024056期", rowText(lottery, R.id.movie_fragment_listview, 0, R.id.itemview_lottery_main_date));
		assertEquals("03 09 14 21 27 31 | 08", rowText(lottery, R.id.movie_fragment_listview, 0, R.id.itemview_lottery_main_content));

		// Row 1 opens that lottery's own history, titled by its name and listed newest issue
		// first.
		tapItem(lottery, R.id.movie_fragment_listview, 1);
		LotteryDetailActivity dlt = next(lottery, LotteryDetailActivity.class);
		waitUntil("history", () -> dlt.findViewById(R.id.movie_fragment_listview) != null);
		assertEquals("大乐透", text(dlt, R.id.head_title));
		assertEquals(2, count(dlt, R.id.movie_fragment_listview));
		assertEquals("第24056期", rowText(dlt, R.id.movie_fragment_listview, 0, R.id.itemview_lottery_detail_name));
		assertEquals("第24055期", rowText(dlt, R.id.movie_fragment_listview, 1, R.id.itemview_lottery_detail_name));
		assertEquals("02 08 17 26 31 | 05 09", rowText(dlt, R.id.movie_fragment_listview, 1, R.id.itemview_lottery_detail_content));
	}

	/**
	 * The cinema list is waited on through its adapter, which is set only when the data arrives.
	 */
	@Test
	public void cinemasShowTheirDistanceFromMeAndACinemasMoviesShowTheirShowtimes() throws Exception {
		ServiceActivity grid = services(AppDriver.start());
		tapItem(grid, R.id.home_grid, 0);
		MovieCinemaActivity cinemas = next(grid, MovieCinemaActivity.class);
		waitUntil("cinemas", () -> ((AdapterView<?>) cinemas.findViewById(R.id.movie_fragment_listview)).getAdapter() != null);
		assertEquals(3, count(cinemas, R.id.movie_fragment_listview));
		assertEquals("东营西城影城", rowText(cinemas, R.id.movie_fragment_listview, 1, R.id.movie_fragment_name));
		assertEquals("14.86km", rowText(cinemas, R.id.movie_fragment_listview, 1, R.id.movie_fragment_distance));

		tapItem(cinemas, R.id.movie_fragment_listview, 0);
		MovieDetailActivity detail = next(cinemas, MovieDetailActivity.class);
		assertEquals("东营中心影城", text(detail, R.id.movie_fragment_name));
		waitUntil("movies", () -> detail.findViewById(R.id.home_grid) != null
				&& ((AdapterView<?>) detail.findViewById(R.id.home_grid)).getAdapter() != null);
		assertEquals(3, count(detail, R.id.home_grid));
		// A movie with no detail only toasts. Tapping movie 0 instead shows the inline showtime
		// panel, and cancel hides it again.
		tapItem(detail, R.id.home_grid, 2);
		AppDriver.waitToast("暂无影片详情介绍");
		tapItem(detail, R.id.home_grid, 0);
		assertTrue(detail.findViewById(R.id.movie_time_detail_layout).isShown());
		assertEquals("流浪地球", text(detail, R.id.movie_time_detail_on_movie_name));
		assertEquals(3, count(detail, R.id.movie_time_detail_on_list));
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
		// The showtime row joins today's date, formatted MM-dd, and the time with a newline. This
		// makes the expected text follow the day the test runs.
		assertEquals(today + "\n14:30", rowText(detail, R.id.movie_time_detail_on_list, 0, R.id.itemMovieTimeTimeTxt));
		assertEquals("价格\n暂无", rowText(detail, R.id.movie_time_detail_on_list, 2, R.id.itemMovieTimePriceTxt));
		tap(detail, R.id.movie_time_detail_on_cancel);
		assertEquals(View.GONE, detail.findViewById(R.id.movie_time_detail_layout).getVisibility());
	}

	/**
	 * A plain start is used. The screen counts as loaded once its scroll view is shown.
	 */
	@Test
	public void weatherShowsTodayAndTheForecast() throws Exception {
		HomeActivity home = AppDriver.start();
		tapHomeGrid(home, 4);
		WeatherActivity weather = next(home, WeatherActivity.class);
		waitUntil("weather", () -> weather.findViewById(R.id.weather_scrollview).isShown());
		LocalDate today = LocalDate.now();
		String[] week = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
		assertEquals("晴", text(weather, R.id.weather_weather));
		assertEquals("25°", text(weather, R.id.weather_current_tem));
		assertEquals("29°", text(weather, R.id.weather_max_tem));
		assertEquals("18°", text(weather, R.id.weather_min_tem));
		// getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the week array
		// for today. A Thursday gives 4, which is index 3.
		assertEquals(week[today.getDayOfWeek().getValue() - 1], text(weather, R.id.weather_day_of_week));
		assertEquals(today.format(DateTimeFormatter.ofPattern("MM月dd日")), text(weather, R.id.weather_date));
		assertEquals(4, count(weather, R.id.weather_listview));
		// Row 1 is tomorrow. getValue modulo 7 is tomorrow's index and wraps Sunday round to
		// Monday: Sunday gives 7 % 7 = 0, and a Thursday gives index 4.
		assertEquals(week[today.getDayOfWeek().getValue() % 7], rowText(weather, R.id.weather_listview, 1, R.id.itemWeatherDate));
		assertEquals("小雨", rowText(weather, R.id.weather_listview, 2, R.id.itemWeatherWeather));
		// Tapping the frame container closes the weather screen.
		tap(weather, R.id.frame_container);
		assertTrue(weather.isFinishing());
		// The date as Weather documents it, one space after the day of the week.
		Weather documented = new Weather();
		documented.date = "星期四 2014-09-18实时：29℃";
		// getDate returns only the date that follows the weekday and space, and drops the trailing
		// live reading.
		assertEquals("2014-09-18", documented.getDate());
	}

	@Test
	public void wifiNearMeIsMarkedOnTheMapAndATappedMarkerShowsItsCard() throws Exception {
		ServiceActivity grid = services(AppDriver.start());
		tapItem(grid, R.id.home_grid, 1);
		WifiNearByActivity wifi = next(grid, WifiNearByActivity.class);
		BaiduMap map = ((com.baidu.mapapi.map.MapView) wifi.findViewById(R.id.map_view)).getMap();
		waitUntil("wifi markers", () -> map.getMarkers().size() > 0);
		List<Marker> markers = map.getMarkers();
		assertEquals(3, markers.size());
		// The initial camera target is checked against a fixed latitude with a tolerance of 1e-6.
		assertEquals(37.4347, map.getMapStatus().target.latitude, 1e-6);
		assertEquals(View.GONE, wifi.findViewById(R.id.shop_fragment_info_clickable).getVisibility());
		// The shop card stays GONE until a marker is clicked. Marker 1's click fills the card with
		// that hotspot's name and address.
		map.clickMarker(markers.get(1));
		idle();
		assertTrue(wifi.findViewById(R.id.shop_fragment_info_clickable).isShown());
		assertEquals("银座商城WiFi", text(wifi, R.id.shop_fragment_shop_name));
		assertEquals("东营区西四路银座商城", text(wifi, R.id.shop_fragment_address));
	}
}
