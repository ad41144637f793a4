/*
 * Drives buying a deal from its detail screen through the order form and the pay screen under
 * Robolectric, along with coupon refunds and voucher exchange, checking the backend Store after
 * each step. submitScreen, payScreen and refundScreen are chained navigation helpers. Each test
 * sets how AlipayCashier and the UnionPay PayActivity answer a payment, and the @After method
 * returns both to unpaid. A paid order changes the Store in two stages: the app's own calls first,
 * then PayApi.confirmPaid for the server's confirmation. newestOrder reads back the order just
 * made.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.dialogMessage;
import static com.ralraren.mdy.AppDriver.items;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.openHotDeal;
import static com.ralraren.mdy.AppDriver.pullUp;
import static com.ralraren.mdy.AppDriver.row;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.tapMineCell;
import static com.ralraren.mdy.AppDriver.tapRowShowing;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.module.home.login.LoginActivity;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.mine.coupons.MineCouponsActivity;
import com.ralraren.mdy.module.mine.order.CouponsDetailActivity;
import com.ralraren.mdy.module.mine.order.OrderDetailActivity;
import com.ralraren.mdy.module.tg.TgDetailActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderMoneyActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderSubmitActivity;
import com.ralraren.mdy.module.tg.pay.PayRefundActivity;
import com.ralraren.mdy.module.tg.pay.PaySuccessActivity;
import com.ralraren.mdy.module.tg.voucher.VoucherActivity;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import alipay.AlipayCashier;
import backend.Backend;
import backend.PayApi;
import backend.Store;

/** Orders and payment, coupon refunds and vouchers. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * The payment answers are static settings, so each test resets them; otherwise a paid answer
	 * would carry into the next test.
	 */
	@After
	public void standInsAnswerUnpaidAgain() {
		AlipayCashier.setTestPaid(false);
		PayActivity.setTestResult(null);
	}

	@Test
	public void dealOrderKeepsTheQuantityInTheUsersLimitAndIsMadeUnpaidAtTheServersPrice() throws Exception {
		PayOrderSubmitActivity submit = submitScreen(AppDriver.startAsKnownUser(), "黄河口大饭店4人套餐");
		assertEquals("138****0001", text(submit, R.id.phone_number));
		assertEquals("1", text(submit, R.id.quantity));
		// At quantity 1 the minus button can't be clicked, so the quantity never drops below 1.
		assertFalse(submit.findViewById(R.id.minus_quantity).isClickable());
		for (int i = 0; i < 3; i++) {
			tap(submit, R.id.plus_quantity);
		}
		// Three taps raise the quantity to 4, and 4 × 168.00 gives 672.00.
		assertEquals("672.00", text(submit, R.id.total_price));
		// The known user has bought 2 of this deal already; it allows 5 a user.
		tap(submit, R.id.submit_order_button);
		waitToast("该团购每人限购5份，您还可购买3份");
		// After the refusal, one minus brings the quantity down to the 3 still allowed.
		tap(submit, R.id.minus_quantity);
		// The server price changes after the form was filled. The order must be priced by the
		// server, 3 × 160.00 = 480.00, not by the form's 168.00.
		Store.find("tuans", "id", "1").addProperty("price", "160.00");

		PayOrderMoneyActivity pay = payScreen(submit);
		JsonObject order = newestOrder();
		assertEquals("3", Store.str(order, "nums"));
		assertEquals("480.00", Store.str(order, "totalprice"));
		assertEquals("0", Store.str(order, "state"));
		assertEquals("480.00元", text(pay, R.id.order_pay_total));
		assertEquals("3", text(pay, R.id.order_pay_number));
	}

	@Test
	public void theStandInsLeaveTheOrderUnpaidAndThePayScreenOpenUnlessAMethodIsMissing() throws Exception {
		PayOrderMoneyActivity pay = payScreen(submitScreen(AppDriver.startAsKnownUser(), "海鲜自助晚餐"));
		// Points alone are not a payment method, so confirming asks for a method to be chosen.
		tap(pay, R.id.order_pay_use_integral_checkbox);
		tap(pay, R.id.confirm_pay_button);
		waitToast(pay.getString(R.string.error_select_pay_option));

		tap(pay, R.id.pay_money_method_zhifubao_clickview);
		tap(pay, R.id.confirm_pay_button);
		// With Alipay answering unpaid, the screen toasts and stays open for another try.
		waitToast(pay.getString(R.string.pay_not_paid));
		assertFalse(pay.isFinishing());

		tap(pay, R.id.pay_money_method_yinlian_clickview);
		tap(pay, R.id.confirm_pay_button);
		PayActivity unionPay = next(pay, PayActivity.class);
		// UnionPay's result is fed back with its own result code and data against a new request
		// intent aimed at PayActivity.
		shadowOf(pay).receiveResult(new Intent(pay, PayActivity.class), shadowOf(unionPay).getResultCode(),
				shadowOf(unionPay).getResultIntent());
		waitToast("取消支付");
		assertFalse(pay.isFinishing());
		assertTrue(shadowOf(pay).getNextStartedActivity() == null);

		JsonObject order = newestOrder();
		assertEquals("0", Store.str(order, "state"));
		assertEquals("", Store.str(order, "time_pay"));
		// An unpaid order still gets a tn from the UnionPay attempt, but no payment time, no
		// coupons and no points spent.
		assertFalse(Store.str(order, "tn").isEmpty());
		assertEquals(1200, Store.find("users", "uid", "1").get("coins").getAsInt());
		assertTrue(Store.where("coupons", c -> Store.str(c, "orderid").equals(Store.str(order, "orderid"))).isEmpty());
	}

	@Test
	@Config(qualifiers = "de")
	public void onAPhoneThatWritesADecimalCommaThePayScreenStillOffersThePoints() throws Exception {
		PayOrderMoneyActivity pay = payScreen(submitScreen(AppDriver.startAsKnownUser(), "海鲜自助晚餐"));
		assertEquals("本单可用880积分抵用8.8元", text(pay, R.id.order_pay_use_integral));
		tap(pay, R.id.order_pay_use_integral_checkbox);
		assertEquals("79.2元", text(pay, R.id.order_pay_release_price));
	}

	@Test
	public void aPaidOrderShowsItsResultAndOnceTheServerIsToldHoldsItsCouponsAndSpentPoints() throws Exception {
		PayOrderMoneyActivity pay = payScreen(submitScreen(AppDriver.startAsKnownUser(), "海鲜自助晚餐"));
		// 88 yuan: points may pay 10%, 880 of the user's 1200.
		assertEquals("本单可用880积分抵用8.8元", text(pay, R.id.order_pay_use_integral));
		tap(pay, R.id.order_pay_use_integral_checkbox);
		// The price to pay drops to 88 − 8.8 = 79.2 yuan.
		assertEquals("79.2元", text(pay, R.id.order_pay_release_price));
		tap(pay, R.id.pay_money_method_zhifubao_clickview);
		AlipayCashier.setTestPaid(true);
		tap(pay, R.id.confirm_pay_button);

		PaySuccessActivity success = next(pay, PaySuccessActivity.class);
		assertEquals("海鲜自助晚餐", text(success, R.id.payed_title));
		// A paid result finishes the pay screen with RESULT_OK and opens the success screen.
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertTrue(pay.isFinishing());
		String orderid = Store.str(newestOrder(), "orderid");
		assertEquals("79.20", Store.str(newestOrder(), "payprice"));
		// Until the server is told of the payment, the points are not taken, though payprice
		// already records 79.20.
		assertEquals(1200, Store.find("users", "uid", "1").get("coins").getAsInt());

		// Confirming the payment as the server moves the order to state "1" and gives it a
		// payment_no. It also issues one unused coupon and takes the 880 points, leaving 1200 −
		// 880 = 320 with one −880 log entry.
		assertTrue(PayApi.confirmPaid(orderid));
		JsonObject order = newestOrder();
		assertEquals("1", Store.str(order, "state"));
		assertFalse(Store.str(order, "payment_no").isEmpty());
		List<JsonObject> coupons = Store.where("coupons", c -> Store.str(c, "orderid").equals(orderid));
		assertEquals(1, coupons.size());
		assertEquals("0", Store.str(coupons.get(0), "status"));
		assertEquals(320, Store.find("users", "uid", "1").get("coins").getAsInt());
		List<JsonObject> log = Store.where("coin_log", l -> Store.str(l, "num").equals("-880"));
		assertEquals(1, log.size());

		tap(success, R.id.order_check_button);
		Intent detail = shadowOf(success).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The check button opens the order detail keyed by the new orderid.
		assertEquals(orderid, detail.getStringExtra("intent_key"));
	}

	@Test
	public void pointsPayNothingOfASmallOrderAndUnionPayIsPickedForABigOne() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// Marking deal 10 hot lets openHotDeal find it among the hot deals.
		Store.find("tuans", "id", "10").addProperty("hot", "1");
		PayOrderMoneyActivity small = payScreen(submitScreen(home, "黄河口大饭店自助午餐"));
		// The 3.0 yuan order is too small for points, so the checkbox is disabled and UnionPay is
		// not preselected.
		assertEquals("本单不支持积分抵用现金", text(small, R.id.order_pay_use_integral));
		assertFalse(small.findViewById(R.id.order_pay_use_integral_checkbox).isClickable());
		assertEquals("3.0元", text(small, R.id.order_pay_release_price));
		assertFalse(((CheckBox) small.findViewById(R.id.pay_money_method_yinlian_checkbox)).isChecked());

		PayOrderSubmitActivity submit = submitScreen(home, "海鲜自助晚餐");
		// Five taps make the quantity 6: 6 × 88 = 528 yuan, the big order.
		for (int i = 0; i < 5; i++) {
			tap(submit, R.id.plus_quantity);
		}
		PayOrderMoneyActivity big = payScreen(submit);
		waitToast(big.getString(R.string.pay_money_dayu_500));
		// For the big order the pay screen toasts pay_money_dayu_500 and preselects UnionPay.
		assertTrue(((CheckBox) big.findViewById(R.id.pay_money_method_yinlian_checkbox)).isChecked());
	}

	@Test
	public void aCouponIsRefundedWhenItsDealAllowsItAndOtherwiseGoesToReview() throws Exception {
		PayRefundActivity refund = refundScreen(AppDriver.startAsKnownUser());
		assertEquals("黄河口大饭店4人套餐", text(refund, R.id.title_text));
		tap(refund, R.id.reason_other);
		tap(refund, R.id.confirm_refund_button);
		// The "other" reason needs typed text before the refund is accepted.
		waitToast(refund.getString(R.string.refund_please_input_reason));
		type(refund, R.id.reason_input, "临时出差");
		tap(refund, R.id.confirm_refund_button);
		waitToast("退款申请已提交，款项将退回原支付账户");
		assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
		JsonObject coupon = Store.find("coupons", "id", "301");
		// A deal that allows refunds at any time sets the coupon straight to status "2" and stores
		// the reason.
		assertEquals("2", Store.str(coupon, "status"));
		assertEquals("临时出差", Store.str(coupon, "cancel_reason"));

		PayRefundActivity again = refundScreen(AppDriver.startAsKnownUser());
		// The deal stops allowing refunds at any time after the screen has opened. The request
		// must then go to the shop for review, status "3", rather than being refunded.
		Store.find("tuans", "id", "1").addProperty("sstuikuan", "0");
		tap(again, R.id.confirm_refund_button);
		waitToast("该团购不支持随时退款，申请已提交商家审核");
		assertEquals("3", Store.str(Store.find("coupons", "id", "301"), "status"));
	}

	@Test
	public void vouchersArePagedAndACodeIsExchangedOnceWhileAWrongOrEmptyOneIsRefused() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tapMineCell(home, 10);
		VoucherActivity vouchers = next(home, VoucherActivity.class);
		ListView list = vouchers.refreshView.getRefreshableView();
		waitUntil("first page", () -> items(list) == 10);
		assertEquals("老城火锅10元代金券", text(row(list, 0), R.id.tv_product_name));
		// The server forgets the session: the second page fails, and comes after a new login.
		Backend.reset();
		pullUp(vouchers.refreshView);
		// A one-element array lets the lambda hand back the intent of the login screen, which the
		// failed page starts from the application.
		Intent[] started = new Intent[1];
		waitUntil("login screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// The login screen is built from that captured intent so that its login lets the next
		// pull-up load the second page.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started[0]).setup().get();
		type(login, R.id.username_input, "13800000001");
		type(login, R.id.password_input, "123456");
		tap(login, R.id.login_button);
		waitToast(login.getString(R.string.login_success));
		pullUp(vouchers.refreshView);
		// The second page brings the list to 12 vouchers.
		waitUntil("second page", () -> items(list) == 12);

		tap(vouchers, R.id.exchange_btn);
		// Cancel closes the exchange dialog without a request.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		exchange(vouchers, "");
		waitToast(vouchers.getString(R.string.alert_exchange_code_empty));
		exchange(vouchers, "MDY2016A");
		assertEquals(vouchers.getString(R.string.replacement_success), dialogTitle());
		// The code is marked as used by uid 1, and the new voucher goes to the top of the list.
		assertEquals("1", Store.str(Store.find("voucher_codes", "code", "MDY2016A"), "used_by"));
		waitUntil("new voucher first", () -> text(row(list, 0), R.id.tv_product_name).equals("黄河口大饭店20元代金券"));
		exchange(vouchers, "MDY2016A");
		assertEquals("该兑换码已被使用", dialogMessage());
		exchange(vouchers, "NOSUCHCODE");
		assertEquals("兑换码不存在", dialogMessage());
		// 12 listed vouchers plus the one exchanged give 13; the two refused codes added none.
		assertEquals(13, Store.where("vouchers", v -> Store.str(v, "uid").equals("1")).size());
	}

	// --- the ways there ---

	/** From the deals tab: the deal with that title, then its buy button. */
	private static PayOrderSubmitActivity submitScreen(HomeActivity home, String title) {
		// Only hot deals can be reached this way, which is why deal 10 was marked hot above.
		TgDetailActivity detail = openHotDeal(home, title);
		tap(detail, R.id.clickableview_btn_layout);
		return next(detail, PayOrderSubmitActivity.class);
	}

	/** Submits the order and waits for the pay screen, which lays itself out once the points are known. */
	private static PayOrderMoneyActivity payScreen(PayOrderSubmitActivity submit) {
		tap(submit, R.id.submit_order_button);
		PayOrderMoneyActivity pay = next(submit, PayOrderMoneyActivity.class);
		waitUntil("pay screen", () -> pay.findViewById(R.id.confirm_pay_button) != null);
		return pay;
	}

	/** From the mine tab: my coupons, the first unused one, its refund row. */
	private static PayRefundActivity refundScreen(HomeActivity home) {
		tapMineCell(home, 0);
		MineCouponsActivity coupons = next(home, MineCouponsActivity.class);
		// The coupon row is picked by its title, not by position.
		tapRowShowing(((PullToRefreshListView) coupons.findViewById(R.id.pull_refresh_list)).getRefreshableView(), "黄河口大饭店4人套餐");
		CouponsDetailActivity detail = next(coupons, CouponsDetailActivity.class);
		// The refund row exists only once the coupon detail has loaded.
		waitUntil("coupon detail", () -> detail.findViewById(R.id.refundLinearLayout) != null);
		tap(detail, R.id.refundLinearLayout);
		return next(detail, PayRefundActivity.class);
	}

	/**
	 * Opens the exchange dialog, types the code and confirms.
	 */
	private static void exchange(VoucherActivity vouchers, String code) {
		tap(vouchers, R.id.exchange_btn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input)).setText(code);
		tap(dialog.findViewById(R.id.btn_confirm));
		// An empty code is refused without a request and no answer dialog follows, so the wait
		// applies only to non-empty codes, for the answer dialog that replaces the input one.
		if (!code.isEmpty()) {
			waitUntil("exchange answer", () -> ShadowDialog.getLatestDialog() != dialog);
		}
	}

	// --- reading the screen ---

	private static String dialogTitle() {
		// Reads the title of the answer dialog; dialogMessage reads its body.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
	}

	private static JsonObject newestOrder() {
		// Takes the last order the Store returns as the newest one; an empty orders list makes
		// get(-1) throw.
		List<JsonObject> orders = Store.where("orders", o -> true);
		return orders.get(orders.size() - 1);
	}
}
