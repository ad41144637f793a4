package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Orders and payment (deal orders, points, the UnionPay transaction number, the payment
 * notification), coupon refunds and vouchers. An order stays unpaid (state "0") until the payment
 * provider tells the server it was paid: here only a test does, through confirmPaid.
 */
public final class PayApi {

	private static final Random RANDOM = new Random();

	static void register() {
		Backend.api("/order/submit_order.r", true, req -> {
			String uid = Store.str(req.user(), "uid");
			JsonObject tuan = Store.find("tuans", "id", req.get("tuanid"));
			int nums = req.getInt("pro_nums", 0);
			if (tuan == null) {
				return fail(0, "该团购不存在");
			}
			if (!TgApi.open(tuan)) {
				return fail(0, "该团购已结束");
			}
			if (nums < 1) {
				return fail(0, "购买数量有误");
			}
			String overMax = overMax(uid, tuan, nums);
			if (overMax != null) {
				return fail(0, overMax);
			}
			double price = Double.parseDouble(Store.str(tuan, "price"));
			JsonObject order = new JsonObject();
			order.addProperty("orderid", Store.nextId("orders", "orderid"));
			order.addProperty("uid", uid);
			order.addProperty("type", "tuan");
			order.addProperty("tuanid", Store.str(tuan, "id"));
			order.addProperty("nums", String.valueOf(nums));
			order.addProperty("price", Store.str(tuan, "price"));
			order.addProperty("totalprice", money(price * nums));
			order.addProperty("state", "0");
			order.addProperty("time_order", Store.now());
			for (String field : new String[] { "time_pay", "payprice", "trade_status", "payment_no", "buyer_email" }) {
				order.addProperty(field, "");
			}
			order.addProperty("cost", "0");
			Store.insert("orders", order);
			return ok(order.deepCopy(), "下单成功");
		});
		Backend.api("/user/my_coins.r", true, req -> {
			JsonObject d = new JsonObject();
			d.addProperty("coins", String.valueOf(req.user().get("coins").getAsInt()));
			return ok(d);
		});
		Backend.api("/order/chk_order.r", true, req -> {
			JsonObject user = req.user();
			JsonObject order = ownUnpaid(req);
			if (order == null) {
				return fail(0, "订单不存在或已支付");
			}
			double total = Double.parseDouble(Store.str(order, "totalprice"));
			int cost = req.getInt("cost", -1);
			if (cost < 0) {
				return fail(0, "积分有误");
			}
			if (cost > 0) {
				// Points pay at most 10% of a deal order above 5 yuan; 100 points are 1 yuan.
				if (!Store.str(order, "type").equals("tuan") || total <= 5) {
					return fail(0, "本单不支持积分抵用现金");
				}
				if (cost > user.get("coins").getAsInt()) {
					return fail(0, "您的积分不足");
				}
				if (cost > Math.floor(total * 10 + 1e-6)) {
					return fail(0, "积分抵用不能超过订单金额的10%");
				}
			}
			if (Store.str(order, "type").equals("tuan")) {
				String overMax = overMax(Store.str(user, "uid"), Store.find("tuans", "id", Store.str(order, "tuanid")),
						Integer.parseInt(Store.str(order, "nums")));
				if (overMax != null) {
					return fail(0, overMax);
				}
			}
			double payprice = total - cost / 100.0;
			try {
				if (Math.abs(Double.parseDouble(req.get("payprice")) - payprice) > 0.005) {
					return fail(0, "支付金额有误");
				}
			} catch (NumberFormatException e) {
				return fail(0, "支付金额有误");
			}
			// Recorded for the payment; the points are only spent once it is paid.
			order.addProperty("cost", String.valueOf(cost));
			order.addProperty("payprice", money(payprice));
			return ok(null, "订单可以支付");
		});
		Backend.api("/payment/create_tn.r", true, req -> {
			JsonObject order = ownUnpaid(req);
			if (order == null) {
				return fail(0, "订单不存在或已支付");
			}
			if (Store.str(order, "payprice").isEmpty()) {
				return fail(0, "请先确认订单");
			}
			String tn = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
					+ String.format("%07d", RANDOM.nextInt(10000000));
			order.addProperty("tn", tn);
			return ok(tn);
		});
		Backend.api("/user/sub_cancel.r", true, req -> {
			JsonObject coupon = Store.find("coupons", "id", req.get("mtid"));
			if (coupon == null || !Store.str(coupon, "uid").equals(Store.str(req.user(), "uid"))) {
				return fail(0, "团购券不存在");
			}
			if (!Store.str(coupon, "status").equals("0")) {
				return fail(0, Store.str(coupon, "status").equals("1") ? "该团购券已使用，不能退款" : "该团购券已申请过退款");
			}
			if (req.get("why").trim().isEmpty()) {
				return fail(0, "请填写退款原因");
			}
			JsonObject tuan = Store.find("tuans", "id", Store.str(coupon, "tuanid"));
			boolean expired = !TgApi.open(tuan);
			// A refund the deal allows (any time, or after expiry) is made; any other is left to review.
			boolean allowed = Store.str(tuan, expired ? "gqtuikuan" : "sstuikuan").equals("1");
			coupon.addProperty("status", allowed ? "2" : "3");
			coupon.addProperty("time_cancel", Store.now());
			coupon.addProperty("cancel_reason", req.get("why"));
			return ok(null, allowed ? "退款申请已提交，款项将退回原支付账户" : "该团购不支持" + (expired ? "过期" : "随时")
					+ "退款，申请已提交商家审核");
		});
		Backend.api("/user/my_vouchers.r", true, req -> {
			String uid = Store.str(req.user(), "uid");
			List<JsonObject> rows = Store.where("vouchers", v -> Store.str(v, "uid").equals(uid));
			rows.sort(Comparator.comparing((JsonObject v) -> Long.parseLong(Store.str(v, "addtime"))).reversed());
			return ok(Store.page(rows, req.getInt("p", 0), 10));
		});
		Backend.api("/user/sub_vouchers.r", true, req -> {
			String code = req.get("code").trim();
			if (code.isEmpty()) {
				return fail(0, "兑换码不能为空");
			}
			JsonObject row = null;
			for (JsonObject c : Store.where("voucher_codes", c -> Store.str(c, "code").equalsIgnoreCase(code))) {
				row = c;
			}
			if (row == null) {
				return fail(0, "兑换码不存在");
			}
			if (!Store.str(row, "used_by").isEmpty()) {
				return fail(0, "该兑换码已被使用");
			}
			JsonObject voucher = new JsonObject();
			voucher.addProperty("id", Store.nextId("vouchers", "id"));
			voucher.addProperty("uid", Store.str(req.user(), "uid"));
			for (String field : new String[] { "vouname", "vouchers", "coin", "color" }) {
				voucher.addProperty(field, Store.str(row, field));
			}
			voucher.addProperty("chkstr", Store.str(row, "code"));
			voucher.addProperty("addtime", Store.now());
			Store.insert("vouchers", voucher);
			row.addProperty("used_by", Store.str(req.user(), "uid"));
			row.addProperty("used_time", Store.now());
			JsonObject d = voucher.deepCopy();
			d.addProperty("name", Store.str(voucher, "vouname"));
			return ok(d, "兑换成功");
		});
	}

	/**
	 * The payment notification: the provider tells the server that the order was paid. The order
	 * becomes paid, the points recorded by chk_order are spent (with a coin_log row) and a deal
	 * order gets its coupons. Returns false for an unknown or already paid order. Tests only.
	 */
	public static synchronized boolean confirmPaid(String orderid) {
		JsonObject order = Store.find("orders", "orderid", orderid);
		if (order == null || Store.str(order, "state").equals("1")) {
			return false;
		}
		JsonObject user = Store.find("users", "uid", Store.str(order, "uid"));
		String now = Store.now();
		order.addProperty("state", "1");
		order.addProperty("time_pay", now);
		order.addProperty("trade_status", "TRADE_SUCCESS");
		order.addProperty("payment_no", Store.str(order, "tn").isEmpty() ? now + orderid : Store.str(order, "tn"));
		order.addProperty("buyer_email", Store.str(user, "phone"));
		if (Store.str(order, "payprice").isEmpty()) {
			order.addProperty("payprice", Store.str(order, "totalprice"));
		}
		int cost = Integer.parseInt(Store.str(order, "cost").isEmpty() ? "0" : Store.str(order, "cost"));
		if (cost > 0) {
			user.addProperty("coins", user.get("coins").getAsInt() - cost);
			JsonObject log = new JsonObject();
			log.addProperty("uid", Store.str(user, "uid"));
			log.addProperty("type", "积分抵现");
			log.addProperty("num", String.valueOf(-cost));
			log.addProperty("times", now);
			Store.insert("coin_log", log);
		}
		if (Store.str(order, "type").equals("free")) {
			order.addProperty("lottery_status", "0");
		}
		if (Store.str(order, "type").equals("tuan")) {
			int nums = Integer.parseInt(Store.str(order, "nums"));
			for (int i = 0; i < nums; i++) {
				JsonObject coupon = new JsonObject();
				coupon.addProperty("id", Store.nextId("coupons", "id"));
				coupon.addProperty("uid", Store.str(order, "uid"));
				coupon.addProperty("orderid", orderid);
				coupon.addProperty("tuanid", Store.str(order, "tuanid"));
				coupon.addProperty("newcheckcode", String.format("%04d %04d %04d", RANDOM.nextInt(10000),
						RANDOM.nextInt(10000), RANDOM.nextInt(10000)));
				coupon.addProperty("status", "0");
				coupon.addProperty("time_use", "");
				coupon.addProperty("time_cancel", "");
				coupon.addProperty("rating", "0");
				Store.insert("coupons", coupon);
			}
			JsonObject tuan = Store.find("tuans", "id", Store.str(order, "tuanid"));
			tuan.addProperty("amount", String.valueOf(Integer.parseInt(Store.str(tuan, "amount")) + nums));
		}
		return true;
	}

	/** Why nums more of the deal would pass its per-user maximum (paid orders count), or null. */
	private static String overMax(String uid, JsonObject tuan, int nums) {
		int max = Integer.parseInt(Store.str(tuan, "max"));
		int bought = 0;
		for (JsonObject order : Store.where("orders", o -> Store.str(o, "uid").equals(uid)
				&& Store.str(o, "type").equals("tuan") && Store.str(o, "tuanid").equals(Store.str(tuan, "id"))
				&& Store.str(o, "state").equals("1"))) {
			bought += Integer.parseInt(Store.str(order, "nums"));
		}
		if (bought + nums <= max) {
			return null;
		}
		return "该团购每人限购" + max + "份，您还可购买" + Math.max(0, max - bought) + "份";
	}

	/** The order of the request's orderid, when it is the user's and unpaid; else null. */
	private static JsonObject ownUnpaid(Backend.Req req) {
		JsonObject order = Store.find("orders", "orderid", req.get("orderid"));
		if (order == null || !Store.str(order, "uid").equals(Store.str(req.user(), "uid"))
				|| Store.str(order, "state").equals("1")) {
			return null;
		}
		return order;
	}

	private static String money(double yuan) {
		return String.format(java.util.Locale.ROOT, "%.2f", yuan);
	}
}
