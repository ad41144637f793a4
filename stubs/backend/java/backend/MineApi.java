package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The user centre: invites, favourites, comments, coupons, orders, posts, lottery and car/estate
 * entries, the coin log and the gift shop. Everything here belongs to the session's user.
 */
final class MineApi {

	static final int PAGE = 10;

	static void register() {
		Backend.api("/user/my_invite.r", true, req -> {
			JsonObject user = req.user();
			String uid = Store.str(user, "uid");
			JsonObject d = new JsonObject();
			JsonObject inviter = Store.find("users", "uid", Store.str(user, "inviter"));
			if (inviter != null) {
				JsonObject me = new JsonObject();
				me.addProperty("iid", Store.str(inviter, "uid"));
				me.addProperty("iphone", Store.str(inviter, "phone"));
				me.addProperty("itime", Store.str(user, "invite_time"));
				d.add("invite_me", me);
			} else {
				d.add("invite_me", null);
			}
			JsonArray mine = new JsonArray();
			for (JsonObject u : Store.newest(Store.where("users", u -> Store.str(u, "inviter").equals(uid)), "invite_time")) {
				JsonObject row = new JsonObject();
				row.addProperty("uid", Store.str(u, "uid"));
				row.addProperty("uphone", Store.str(u, "phone"));
				row.addProperty("itime", Store.str(u, "invite_time"));
				mine.add(row);
			}
			d.add("my_invite", mine);
			return ok(d);
		});
		Backend.api("/user/my_fav.r", true, req -> {
			String uid = uid(req);
			boolean shop = req.get("action").equals("shop");
			List<JsonObject> favs = Store.newest(Store.where("favs", f -> Store.str(f, "uid").equals(uid)
					&& Store.str(f, "type").equals(shop ? "shop" : "tuan")), "time");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject fav : favs) {
				JsonObject row = shop ? Store.find("shops", "id", Store.str(fav, "id")) : tuanItem(Store.str(fav, "id"));
				if (row != null) {
					rows.add(shop ? ShopApi.listRow(row) : row.deepCopy());
				}
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/my_comments.r", true, req -> {
			String uid = uid(req);
			boolean shop = req.get("action").equals("shop");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject c : Store.newest(Store.where("comments", c -> Store.str(c, "uid").equals(uid)
					&& Store.str(c, "type").equals(shop ? "shop" : "tuan")), "addtime")) {
				JsonObject row = c.deepCopy();
				row.addProperty("cid", Store.str(c, "tuanid"));
				row.addProperty("sid", Store.str(c, "shopid"));
				JsonObject tuan = Store.find("tuans", "id", Store.str(c, "tuanid"));
				JsonObject shopRow = Store.find("shops", "id", Store.str(c, "shopid"));
				row.addProperty("tuanname", tuan == null ? "" : Store.str(tuan, "title"));
				row.addProperty("shopname", shopRow == null ? "" : Store.str(shopRow, "shopname"));
				rows.add(row);
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/my_mtuans.r", true, req -> {
			String uid = uid(req);
			String action = req.get("action");
			List<String> states = action.equals("used") ? Arrays.asList("1")
					: action.equals("cancel") ? Arrays.asList("2", "3", "4") : Arrays.asList("0");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject c : Store.where("coupons", c -> Store.str(c, "uid").equals(uid) && states.contains(Store.str(c, "status")))) {
				rows.add(coupon(c));
			}
			rows.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(Store.str(c, "id"))).reversed());
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/my_tuan_info.r", true, req -> {
			JsonObject c = Store.find("coupons", "id", req.get("mtid"));
			if (c == null || !Store.str(c, "uid").equals(uid(req))) {
				return fail(0, "团购券不存在");
			}
			return ok(coupon(c));
		});
		Backend.api("/user/joke_my.r", true, req -> {
			String uid = uid(req);
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject j : Store.newest(Store.where("jokes", j -> Store.str(j, "uid").equals(uid)), "addtime")) {
				rows.add(joke(j, uid));
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/joke_fav.r", true, req -> {
			String uid = uid(req);
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject f : Store.newest(Store.where("joke_favs", f -> Store.str(f, "uid").equals(uid)), "time")) {
				JsonObject j = Store.find("jokes", "id", Store.str(f, "jid"));
				if (j != null) {
					rows.add(joke(j, uid));
				}
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/my_freetuan.r", true, req -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject o : paidOrders(uid(req), "free")) {
				rows.add(entry(o, Store.find("freetuans", "id", Store.str(o, "tuanid")), Store.str(o, "lottery_status")));
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/show_my_freetuan.r", true, req -> {
			JsonObject o = ownOrder(req);
			JsonObject tuan = o == null ? null : Store.find("freetuans", "id", Store.str(o, "tuanid"));
			if (tuan == null || !Store.str(o, "type").equals("free")) {
				return fail(0, "订单不存在");
			}
			JsonObject d = entry(o, tuan, Store.str(o, "lottery_status"));
			d.add("tuan_info", tuan.deepCopy());
			return ok(d);
		});
		Backend.api("/user/my_realtuan.r", true, req -> {
			String type = req.get("type").equals("estate") ? "estate" : "car";
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject o : paidOrders(uid(req), "real")) {
				JsonObject tuan = Store.find("realtuans", "id", Store.str(o, "tuanid"));
				if (tuan != null && Store.str(tuan, "type").equals(type)) {
					rows.add(entry(o, tuan, Store.str(tuan, "status")));
				}
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/user/show_my_realtuan.r", true, req -> {
			JsonObject o = ownOrder(req);
			JsonObject tuan = o == null ? null : Store.find("realtuans", "id", Store.str(o, "tuanid"));
			if (tuan == null || !Store.str(o, "type").equals("real")) {
				return fail(0, "订单不存在");
			}
			JsonObject d = entry(o, tuan, Store.str(tuan, "status"));
			d.add("tuan_info", tuan.deepCopy());
			return ok(d);
		});
		Backend.api("/order/order_list.r", true, req -> {
			String uid = uid(req);
			boolean paid = req.get("action").equals("payed");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject o : Store.newest(Store.where("orders", o -> Store.str(o, "uid").equals(uid)
					&& Store.str(o, "state").equals("1") == paid), "time_order")) {
				rows.add(order(o));
			}
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/order/del_order.r", true, req -> {
			String uid = uid(req);
			int deleted = 0;
			for (String id : req.get("orderids").split(",")) {
				JsonObject o = Store.find("orders", "orderid", id.trim());
				if (o != null && Store.str(o, "uid").equals(uid) && !Store.str(o, "state").equals("1")) {
					Store.remove("orders", o);
					deleted++;
				}
			}
			return deleted > 0 ? ok(null, "订单已删除") : fail(0, "只能删除自己未付款的订单");
		});
		Backend.api("/order/order_info.r", true, req -> {
			JsonObject o = ownOrder(req);
			if (o == null) {
				return fail(0, "订单不存在");
			}
			JsonObject d = order(o);
			JsonArray tuans = new JsonArray();
			for (JsonObject c : Store.where("coupons", c -> Store.str(c, "orderid").equals(Store.str(o, "orderid")))) {
				tuans.add(coupon(c));
			}
			d.add("tuans", tuans);
			return ok(d);
		});
		Backend.api("/user/coin_log.r", true, req -> {
			JsonObject user = req.user();
			String uid = Store.str(user, "uid");
			JsonObject d = new JsonObject();
			d.addProperty("allcoin", Store.str(user, "coins"));
			List<JsonObject> rows = Store.where("coin_log", r -> Store.str(r, "uid").equals(uid));
			rows.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(Store.str(r, "times"))).reversed());
			d.add("coinlog", Store.page(rows, req.getInt("p", 0), PAGE));
			return ok(d);
		});
		Backend.api("/user/gift_list.r", true, req -> {
			JsonObject d = new JsonObject();
			d.addProperty("coins", Store.str(req.user(), "coins"));
			JsonArray gifts = new JsonArray();
			for (JsonObject g : Store.where("gifts", g -> Integer.parseInt(Store.str(g, "amount")) > 0)) {
				gifts.add(g.deepCopy());
			}
			d.add("giftlist", gifts);
			return ok(d);
		});
		Backend.api("/user/sub_gift.r", true, req -> {
			JsonObject user = req.user();
			JsonObject gift = Store.find("gifts", "id", req.get("gift_id"));
			if (gift == null) {
				return fail(0, "礼品不存在");
			}
			int stock = Integer.parseInt(Store.str(gift, "amount"));
			int price = Integer.parseInt(Store.str(gift, "price"));
			int coins = Integer.parseInt(Store.str(user, "coins"));
			if (stock <= 0) {
				return fail(0, "礼品已兑换完");
			}
			if (coins < price) {
				return fail(0, "金币不足，无法兑换");
			}
			user.addProperty("coins", coins - price);
			gift.addProperty("amount", String.valueOf(stock - 1));
			JsonObject log = new JsonObject();
			log.addProperty("id", Store.nextId("coin_log", "id"));
			log.addProperty("uid", Store.str(user, "uid"));
			log.addProperty("type", "兑换礼品");
			log.addProperty("num", String.valueOf(-price));
			log.addProperty("times", Store.now());
			Store.insert("coin_log", log);
			JsonObject exchange = new JsonObject();
			exchange.addProperty("id", Store.nextId("gift_orders", "id"));
			exchange.addProperty("uid", Store.str(user, "uid"));
			exchange.addProperty("gift_id", Store.str(gift, "id"));
			exchange.addProperty("cost", String.valueOf(price));
			exchange.addProperty("extime", Store.now());
			exchange.addProperty("state", "0");
			Store.insert("gift_orders", exchange);
			return ok(null, "兑换成功，请等待礼品发放");
		});
		Backend.api("/user/my_gift.r", true, req -> {
			String uid = uid(req);
			int allcost = 0;
			JsonArray mine = new JsonArray();
			for (JsonObject e : Store.newest(Store.where("gift_orders", e -> Store.str(e, "uid").equals(uid)), "extime")) {
				JsonObject gift = Store.find("gifts", "id", Store.str(e, "gift_id"));
				JsonObject row = e.deepCopy();
				row.addProperty("title", gift == null ? "" : Store.str(gift, "gname"));
				row.addProperty("imgurl", gift == null ? "" : Store.str(gift, "imgurl"));
				allcost += Integer.parseInt(Store.str(e, "cost"));
				mine.add(row);
			}
			JsonObject d = new JsonObject();
			d.addProperty("allcost", String.valueOf(allcost));
			d.add("my_gift", mine);
			return ok(d);
		});
	}

	private static String uid(Backend.Req req) {
		return Store.str(req.user(), "uid");
	}

	/** The session user's order named by orderid, or null. */
	private static JsonObject ownOrder(Backend.Req req) {
		JsonObject o = Store.find("orders", "orderid", req.get("orderid"));
		return o != null && Store.str(o, "uid").equals(uid(req)) ? o : null;
	}

	private static List<JsonObject> paidOrders(String uid, String type) {
		return Store.newest(Store.where("orders", o -> Store.str(o, "uid").equals(uid) && Store.str(o, "type").equals(type)
				&& Store.str(o, "state").equals("1")), "time_order");
	}

	/** A deal as the app's list rows read it (TgListEntity): with its shop's name and place. */
	static JsonObject tuanItem(String id) {
		JsonObject tuan = Store.find("tuans", "id", id);
		if (tuan == null) {
			return null;
		}
		JsonObject row = tuan.deepCopy();
		JsonObject shop = Store.find("shops", "id", Store.str(tuan, "sid"));
		row.addProperty("sname", shop == null ? "" : Store.str(shop, "shopname"));
		row.addProperty("lat", shop == null ? "" : Store.str(shop, "lat"));
		row.addProperty("lng", shop == null ? "" : Store.str(shop, "lng"));
		return row;
	}

	/** A coupon with its deal's title, picture, price, expiry, refund rules and order time. */
	private static JsonObject coupon(JsonObject c) {
		JsonObject row = c.deepCopy();
		JsonObject tuan = Store.find("tuans", "id", Store.str(c, "tuanid"));
		JsonObject order = Store.find("orders", "orderid", Store.str(c, "orderid"));
		for (String field : new String[] { "title", "picurl", "price", "enddate", "sstuikuan", "gqtuikuan", "sid" }) {
			row.addProperty(field, tuan == null ? "" : Store.str(tuan, field));
		}
		row.addProperty("time_order", order == null ? "" : Store.str(order, "time_order"));
		return row;
	}

	/** An order with the deal it bought (tuan_info), whatever its kind. */
	private static JsonObject order(JsonObject o) {
		JsonObject row = o.deepCopy();
		row.addProperty("id", Store.str(o, "orderid"));
		row.addProperty("costcoin", Store.str(o, "cost"));
		String type = Store.str(o, "type");
		JsonObject tuan = Store.find(type.equals("free") ? "freetuans" : type.equals("real") ? "realtuans" : "tuans", "id",
				Store.str(o, "tuanid"));
		JsonObject info = tuan == null ? new JsonObject() : tuan.deepCopy();
		if (!info.has("picurl")) {
			info.addProperty("picurl", Store.str(info, "img"));
		}
		row.add("tuan_info", info);
		return row;
	}

	/** A lottery or car/estate entry: the paid order with its deal's title, picture and end date. */
	private static JsonObject entry(JsonObject o, JsonObject tuan, String status) {
		JsonObject row = new JsonObject();
		for (String field : new String[] { "orderid", "uid", "tuanid", "price", "time_order" }) {
			row.addProperty(field, Store.str(o, field));
		}
		row.addProperty("id", Store.str(o, "orderid"));
		row.addProperty("title", tuan == null ? "" : Store.str(tuan, "title"));
		row.addProperty("picurl", tuan == null ? "" : Store.str(tuan, "img"));
		row.addProperty("enddate", tuan == null ? "" : Store.str(tuan, "enddate"));
		row.addProperty("type", tuan == null ? "" : Store.str(tuan, "type"));
		row.addProperty("status", status);
		return row;
	}

	/** A post as the feed shows it, with whether this user likes it. */
	private static JsonObject joke(JsonObject j, String uid) {
		JsonObject row = j.deepCopy();
		boolean liked = !Store.where("joke_likes", l -> Store.str(l, "uid").equals(uid)
				&& Store.str(l, "jid").equals(Store.str(j, "id"))).isEmpty();
		row.addProperty("islike", liked ? "1" : "");
		return row;
	}
}
