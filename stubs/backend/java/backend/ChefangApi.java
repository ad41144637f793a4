package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Car and estate group deals (realtuans, sign-ups in signups) and free lottery deals (freetuans):
 * lists, details, sign-up, and the unpaid order that leads to the payment screen. Their pictures
 * (/groupon/get_pics.r type real|free) are TgApi's, from the rows' comma-separated "pics".
 */
final class ChefangApi {

	static void register() {
		Backend.api("/groupon/realtuan_list.r", false, req -> {
			String type = req.get("type");
			List<JsonObject> rows = Store.where("realtuans", r -> Store.str(r, "type").equals(type));
			return ok(listRows(rows, req.getInt("p", 0), "neednum", "nownum"));
		});
		Backend.api("/groupon/freetuan_list.r", false, req ->
				ok(listRows(Store.where("freetuans", r -> true), req.getInt("p", 0), "price", "oldprice", "amount")));
		Backend.api("/groupon/realtuan.r", false, req -> {
			JsonObject row = Store.find("realtuans", "id", req.get("rid"));
			if (row == null) {
				return fail(0, "该团购不存在");
			}
			JsonObject d = row.deepCopy();
			d.add("shop_info", shopInfo(Store.str(row, "sid")));
			return ok(d);
		});
		Backend.api("/groupon/freetuan.r", false, req -> {
			JsonObject row = Store.find("freetuans", "id", req.get("ftuanid"));
			if (row == null) {
				return fail(0, "该抽奖不存在");
			}
			return ok(row.deepCopy());
		});
		Backend.api("/groupon/sub_info.r", true, req -> {
			JsonObject tuan = Store.find("realtuans", "id", req.get("tuanid"));
			if (tuan == null) {
				return fail(0, "该团购不存在");
			}
			if ("2".equals(Store.str(tuan, "status")) || ended(tuan)) {
				return fail(0, "报名已结束");
			}
			if (req.get("user_name").trim().isEmpty()) {
				return fail(0, "请填写姓名");
			}
			if (!req.get("user_phone").matches("1\\d{10}")) {
				return fail(0, "请输入正确的手机号");
			}
			String uid = req.user().get("uid").getAsString();
			JsonObject signup = signup(uid, req.get("tuanid"));
			if (signup == null) {
				signup = new JsonObject();
				signup.addProperty("id", Store.nextId("signups", "id"));
				signup.addProperty("uid", uid);
				signup.addProperty("tuanid", req.get("tuanid"));
				Store.insert("signups", signup);
				synchronized (Store.class) {
					int nownum = Integer.parseInt(Store.str(tuan, "nownum")) + 1;
					tuan.addProperty("nownum", String.valueOf(nownum));
					if (nownum >= Integer.parseInt(Store.str(tuan, "neednum"))) {
						tuan.addProperty("status", "1");
					}
				}
			}
			for (String field : new String[] { "user_name", "user_phone", "user_mail", "user_address" }) {
				signup.addProperty(field, req.get(field));
			}
			signup.addProperty("time", Store.now());
			return ok(null, "报名成功");
		});
		Backend.api("/groupon/groupon_sub.r", true, req -> {
			String type = req.get("type"), tuanid = req.get("tuanid");
			String uid = req.user().get("uid").getAsString();
			JsonObject tuan = item(type, tuanid);
			if (tuan == null) {
				return fail(0, "该团购不存在");
			}
			if (ended(tuan) || "2".equals(Store.str(tuan, "status"))) {
				return fail(0, "活动已结束");
			}
			if (type.equals("real") && signup(uid, tuanid) == null) {
				return fail(0, "请先报名");
			}
			if (type.equals("free") && !Store.where("orders", o -> Store.str(o, "uid").equals(uid)
					&& Store.str(o, "type").equals("free") && Store.str(o, "tuanid").equals(tuanid)
					&& Store.str(o, "state").equals("1")).isEmpty()) {
				return fail(0, "您已参与过本次抽奖");
			}
			// The server's price: the client's price parameter is not trusted.
			String price = String.format("%.2f", Double.parseDouble(Store.str(tuan, "price")));
			JsonObject order = new JsonObject();
			order.addProperty("orderid", Store.nextId("orders", "orderid"));
			order.addProperty("uid", uid);
			order.addProperty("type", type);
			order.addProperty("tuanid", tuanid);
			order.addProperty("nums", "1");
			order.addProperty("price", price);
			order.addProperty("totalprice", price);
			order.addProperty("state", "0");
			order.addProperty("time_order", Store.now());
			for (String field : new String[] { "time_pay", "payprice", "trade_status", "payment_no", "buyer_email" }) {
				order.addProperty(field, "");
			}
			order.addProperty("cost", "0");
			if (type.equals("free")) {
				order.addProperty("lottery_status", "0");
			}
			Store.insert("orders", order);
			JsonObject d = order.deepCopy();
			JsonObject info = new JsonObject();
			info.addProperty("id", tuanid);
			info.addProperty("title", Store.str(tuan, "title"));
			info.addProperty("price", price);
			d.add("tuan_info", info);
			return ok(d);
		});
	}

	/** A realtuan (type real) or freetuan (type free) row, or null. */
	static JsonObject item(String type, String id) {
		return type.equals("real") ? Store.find("realtuans", "id", id)
				: type.equals("free") ? Store.find("freetuans", "id", id) : null;
	}

	/** The user's sign-up for a realtuan, or null. */
	static JsonObject signup(String uid, String tuanid) {
		List<JsonObject> rows = Store.where("signups", s -> Store.str(s, "uid").equals(uid) && Store.str(s, "tuanid").equals(tuanid));
		return rows.isEmpty() ? null : rows.get(0);
	}

	static boolean ended(JsonObject tuan) {
		return Long.parseLong(Store.str(tuan, "enddate")) < System.currentTimeMillis() / 1000L;
	}

	/** One page of list rows with the fields the list entities read. */
	private static JsonArray listRows(List<JsonObject> rows, int p, String... fields) {
		JsonArray out = new JsonArray();
		for (JsonElement e : Store.page(rows, p, 10)) {
			JsonObject row = e.getAsJsonObject(), d = new JsonObject();
			for (String field : new String[] { "id", "img", "title", "enddate", "des" }) {
				d.addProperty(field, Store.str(row, field));
			}
			for (String field : fields) {
				d.addProperty(field, Store.str(row, field));
			}
			out.add(d);
		}
		return out;
	}

	/** The shop of a deal as ShopDetailSingle reads it. */
	private static JsonObject shopInfo(String sid) {
		JsonObject shop = Store.find("shops", "id", sid), d = new JsonObject();
		for (String field : new String[] { "id", "shopname", "tels", "address", "lat", "lng" }) {
			d.addProperty(field, shop == null ? "" : Store.str(shop, field));
		}
		d.addProperty("sid", sid);
		return d;
	}
}
