/*
 * Tests group-deal ordering two ways: through the screens from the deals tab to the payment
 * screen, and directly through the app's RestClient to check the server's groupon_sub rules. After
 * each flow the server tables are read through Store to confirm the order row with its state and
 * price, the sign-up row and the deal's participant count. Row lookups are limited to uid 1, the
 * account that startAsKnownUser logs in.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.items;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.tapRow;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.TgDetailChefang;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.tg.TgCheFangListActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailInfoActivity;
import com.ralraren.mdy.module.tg.TgChefangSignUpActivity;
import com.ralraren.mdy.module.tg.TgLotteryDetailActivity;
import com.ralraren.mdy.module.tg.TgLotteryExplainActivity;
import com.ralraren.mdy.module.tg.TgLotteryListActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderMoneyActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Store;

/** Car and estate group deals (sign-up, order), free lottery deals (order). */
@RunWith(RobolectricTestRunner.class)
public class ChefangTest {

	@Test
	public void carDealFromTheDealsTabSignsUpIntoAnUnpaidOrderOnThePaymentScreen() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tap(home.tuangouTab);
		tap(home, R.id.k_qiche);
		TgCheFangListActivity list = next(home, TgCheFangListActivity.class);
		// The list loads asynchronously; data stays null until the first page arrives, and the
		// seeded first page holds 10 deals.
		waitUntil("car list", () -> list.data != null);
		assertEquals(10, list.data.size());
		// The third data row is the deal with id 4, whose order and sign-up rows are checked at
		// the end.
		tapRow(list.refreshView.getRefreshableView(), 2);
		TgChefangDetailActivity detail = next(list, TgChefangDetailActivity.class);
		// The title view only turns up once the detail has loaded, so it is polled.
		waitUntil("detail", () -> detail.findViewById(R.id.tg_title) != null);
		assertEquals("家用MPV团购", text(detail, R.id.tg_title));
		assertEquals("4", text(detail, R.id.joined));
		assertEquals("银座购物广场", text(detail, R.id.shop_info_name));

		tap(detail, R.id.detail_chevron);
		TgChefangDetailInfoActivity info = next(detail, TgChefangDetailInfoActivity.class);
		((ViewPager) info.findViewById(R.id.mime_order_fragment)).setCurrentItem(1);
		waitUntil("pictures", () -> {
			GridView grid = (GridView) info.findViewById(R.id.image_grid);
			return grid != null && items(grid) == 2;
		});

		// The detail screen is still open under the info screen, so it can be tapped again.
		tap(detail, R.id.buy_btn_1);
		TgChefangSignUpActivity signUp = next(detail, TgChefangSignUpActivity.class);
		type(signUp, R.id.tgchefang_signup_name, "李四");
		type(signUp, R.id.tgchefang_signup_mobile, "13900000009");
		tap(signUp, R.id.tgchefang_signup_submit);
		PayOrderMoneyActivity pay = next(signUp, PayOrderMoneyActivity.class);
		waitUntil("order on the payment screen", () -> pay.findViewById(R.id.order_pay_title) != null);
		assertEquals("家用MPV团购", text(pay, R.id.order_pay_title));
		assertEquals("报名成功，需支付报名费0.01元", text(pay, R.id.order_pay_desc));
		assertEquals("0.01元", text(pay, R.id.order_pay_total));

		// The new order is of type "real" for deal 4 with state "0", unpaid, priced at the sign-up
		// fee.
		JsonObject order = rows("orders", "real", "4").get(0);
		assertEquals("0", Store.str(order, "state"));
		assertEquals("0.01", Store.str(order, "totalprice"));
		// The payment screen's intent carries the same order id the server stored.
		assertEquals(Store.str(order, "orderid"), ((TgOrderSingle) pay.getIntent().getSerializableExtra("intent_entity")).orderid);
		assertEquals("13900000009", Store.str(rows("signups", null, "4").get(0), "user_phone"));
		// The detail showed 4 joined; the sign-up raises the deal's nownum to 5.
		assertEquals("5", Store.str(Store.find("realtuans", "id", "4"), "nownum"));
	}

	@Test
	public void lotteryFromTheDealsTabOrdersThroughTheExplanationOntoThePaymentScreen() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tap(home.tuangouTab);
		tap(home, R.id.k_lottery);
		TgLotteryListActivity list = next(home, TgLotteryListActivity.class);
		waitUntil("lottery list", () -> list.data != null);
		assertEquals(10, list.data.size());
		// Row 1 is the lottery deal with id 2, whose order is checked at the end.
		tapRow(list.refreshView.getRefreshableView(), 1);
		TgLotteryDetailActivity detail = next(list, TgLotteryDetailActivity.class);
		waitUntil("detail", () -> detail.findViewById(R.id.tg_detail_shop_name) != null);
		assertEquals("0元抽KTV欢唱券", text(detail, R.id.tg_detail_shop_name));
		tap(detail, R.id.buy_btn);
		TgLotteryExplainActivity explain = next(detail, TgLotteryExplainActivity.class);
		tap(explain, R.id.lottery_order_btn);
		PayOrderMoneyActivity pay = next(explain, PayOrderMoneyActivity.class);
		waitUntil("order on the payment screen", () -> pay.findViewById(R.id.order_pay_title) != null);
		assertEquals("0元抽KTV欢唱券", text(pay, R.id.order_pay_title));
		assertEquals("参与0元抽奖，需支付0.01元", text(pay, R.id.order_pay_desc));
		JsonObject order = rows("orders", "free", "2").get(0);
		assertEquals("0", Store.str(order, "state"));
		assertEquals("0.01", Store.str(order, "totalprice"));
	}

	@Test
	public void signUpWithoutANameOrWithABadPhoneSendsNothing() throws Exception {
		// No start runs here, so the backend is reset by hand and the sign-up screen is built
		// directly with a deal holding only an id and a price.
		Backend.reset();
		TgDetailChefang deal = new TgDetailChefang();
		deal.id = "4";
		deal.price = "0.01";
		TgChefangSignUpActivity signUp = Robolectric.buildActivity(TgChefangSignUpActivity.class,
				new Intent().putExtra("intent_entity", deal)).setup().get();
		EditText name = (EditText) signUp.findViewById(R.id.tgchefang_signup_name);
		EditText phone = (EditText) signUp.findViewById(R.id.tgchefang_signup_mobile);
		// With only the phone filled in, the missing name is refused first.
		phone.setText("13900000009");
		tap(signUp, R.id.tgchefang_signup_submit);
		waitToast("请输入姓名");
		name.setText("李四");
		// Ten digits fail the phone check.
		phone.setText("1390000000");
		tap(signUp, R.id.tgchefang_signup_submit);
		waitToast("请输入正确的手机号码");
		// The signups table still has its 2 seeded rows and no payment screen was started, so
		// neither refusal sent anything.
		assertEquals(2, Backend.table("signups").size());
		assertNull(shadowOf(signUp).getNextStartedActivity());
	}

	@Test
	public void grouponSubPricesOnTheServerTakesALotteryOnceAndARealDealOnlyAfterSignUp() throws Exception {
		AppDriver.startAsKnownUser();
		// Counts the orders before the calls, so the last assert can show that only one new row
		// was added.
		int before = Backend.table("orders").size();
		// The request says 0.00, but the server charges 0.01 and stores that price.
		assertEquals("0.01", order("free", "3", "0.00").totalprice);
		assertEquals("0.01", Store.str(rows("orders", "free", "3").get(0), "totalprice"));
		// Lottery 1 already holds an order by uid 1, so a second order is refused.
		assertEquals("您已参与过本次抽奖", order("free", "1", "0.01").message());
		// Real deal 5 has no sign-up by uid 1, so ordering it is refused.
		assertEquals("请先报名", order("real", "5", "0.01").message());
		assertEquals(before + 1, Backend.table("orders").size());
	}

	/** Sends the app's own groupon_sub request and waits for the answer. */
	private static TgOrderSingle order(String type, String tuanid, String price) {
		TgOrderSingle[] answer = new TgOrderSingle[1];
		RestClient.getInstance().requestJson(ApiRequestFactory.buildGrouponSubRequest(type, tuanid, price),
				new ResultCallback<TgOrderSingle>() {
					@Override
					public void onComplete(TgOrderSingle result) {
						// On success the payload d is returned; on failure the whole result is
						// kept so its message() can be checked.
						answer[0] = result.success() ? result.d : result;
					}
				});
		// The callback is delivered while waitUntil runs the main looper.
		waitUntil("groupon_sub " + type + " " + tuanid, () -> answer[0] != null);
		return answer[0];
	}

	/** Rows of uid 1 in orders (by type, null = any) or signups, for one deal. */
	private static List<JsonObject> rows(String table, String type, String tuanid) {
		// A null type matches any type; the signups lookup passes null and so filters only by uid
		// and deal.
		return Store.where(table, r -> Store.str(r, "uid").equals("1") && Store.str(r, "tuanid").equals(tuanid)
				&& (type == null || Store.str(r, "type").equals(type)));
	}
}
