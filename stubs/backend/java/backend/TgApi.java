package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Group buying: hot deals, the filtered deal list (or shops with their deals by distance), search,
 * a shop's deals, deal detail, comments with their rating summary, rating a used coupon or a shop,
 * and the pictures of a deal, shop, lottery or car/estate deal.
 */
final class TgApi {

	static final int PAGE = 10;
	/** Coins a first comment earns (on a used coupon, or on a shop). */
	static final int COMMENT_COINS = 10;
	/** Comments shown on a deal's detail page. */
	static final int DETAIL_COMMENTS = 3;

	static void register() {
		Backend.api("/mtuan/list_hot_tuan.r", false, req ->
				ok(Store.page(rows(Store.where("tuans", t -> open(t) && Store.str(t, "hot").equals("1"))), req.getInt("p", 0), PAGE)));
		Backend.api("/mtuan/list_tuan.r", false, req -> {
			String cid = req.get("cid"), fid = req.get("fid");
			int area = req.getInt("area_id", 0);
			JsonArray areas = Store.table("areas");
			String areaId = area > 0 && area <= areas.size() ? Store.str(areas.get(area - 1).getAsJsonObject(), "id") : "";
			List<JsonObject> tuans = Store.where("tuans", t -> open(t)
					&& (cid.isEmpty() || cid.equals("0") || Store.str(t, "cid").equals(cid))
					&& (fid.isEmpty() || fid.equals("0") || Store.str(t, "fid").equals(fid))
					&& (areaId.isEmpty() || areaId.equals(Store.str(shop(t), "area_id"))));
			double lat = Store.number(req.get("lat")), lng = Store.number(req.get("lng"));
			int px = req.getInt("px", 0);
			if (px == 6) {
				// Nearest: the shops of these deals, each with its deals, nearest shop first.
				Map<String, JsonObject> shops = new LinkedHashMap<String, JsonObject>();
				for (JsonObject t : tuans) {
					JsonObject s = shop(t);
					JsonObject row = shops.get(Store.str(s, "id"));
					if (row == null) {
						row = new JsonObject();
						row.addProperty("sid", Store.str(s, "id"));
						row.addProperty("shopname", Store.str(s, "shopname"));
						row.addProperty("lat", Store.str(s, "lat"));
						row.addProperty("lng", Store.str(s, "lng"));
						row.add("tuans", new JsonArray());
						shops.put(Store.str(s, "id"), row);
					}
					row.getAsJsonArray("tuans").add(HomeApi.tuanRow(t));
				}
				List<JsonObject> list = new ArrayList<JsonObject>(shops.values());
				list.sort(Comparator.comparingDouble(s -> distance(lat, lng, s)));
				return ok(Store.page(list, req.getInt("p", 0), PAGE));
			}
			Comparator<JsonObject> order = px == 2 ? Comparator.comparingDouble(t -> Store.number(Store.str(t, "price")))
					: px == 3 ? Comparator.comparingDouble((JsonObject t) -> Store.number(Store.str(t, "price"))).reversed()
					: px == 4 ? Comparator.comparingDouble((JsonObject t) -> Store.number(Store.str(t, "views"))).reversed()
					: px == 5 ? Comparator.comparingDouble((JsonObject t) -> Store.number(Store.str(t, "addtime"))).reversed()
					: null;
			if (order != null) {
				tuans.sort(order);
			}
			return ok(Store.page(rows(tuans), req.getInt("p", 0), PAGE));
		});
		Backend.api("/main/hot_keywords.r", false, req -> {
			JsonArray d = new JsonArray();
			for (JsonElement e : Store.table("hot_keywords")) {
				d.add(Store.str(e.getAsJsonObject(), "keyword"));
			}
			return ok(d);
		});
		Backend.api("/mtuan/search_mtuan.r", false, req -> {
			String keyword = req.get("keyword").trim().toLowerCase();
			List<JsonObject> found = keyword.isEmpty() ? new ArrayList<JsonObject>() : Store.where("tuans", t -> open(t)
					&& (Store.str(t, "title").toLowerCase().contains(keyword)
							|| Store.str(shop(t), "shopname").toLowerCase().contains(keyword)));
			return ok(Store.page(rows(found), req.getInt("p", 0), PAGE));
		});
		Backend.api("/shop/shop_tuans.r", false, req -> {
			String shopid = req.get("shopid");
			return ok(Store.page(rows(Store.where("tuans", t -> open(t) && Store.str(t, "sid").equals(shopid))), req.getInt("p", 0), PAGE));
		});
		Backend.api("/mtuan/info.r", false, req -> {
			JsonObject tuan = Store.find("tuans", "id", req.get("tuanid"));
			if (tuan == null) {
				return fail(0, "该团购不存在");
			}
			tuan.addProperty("views", String.valueOf((long) Store.number(Store.str(tuan, "views")) + 1));
			JsonObject d = tuan.deepCopy();
			d.remove("hot");
			JsonObject shop = shop(tuan);
			JsonObject info = new JsonObject();
			for (String field : new String[] { "shopname", "tels", "address", "lat", "lng" }) {
				info.addProperty(field, Store.str(shop, field));
			}
			info.addProperty("id", Store.str(shop, "id"));
			info.addProperty("sid", Store.str(shop, "id"));
			d.add("shop_info", info);
			String id = Store.str(tuan, "id");
			List<JsonObject> comments = newest(Store.where("comments", c -> Store.str(c, "type").equals("tuan") && Store.str(c, "tuanid").equals(id)));
			d.addProperty("rating", String.format(Locale.ROOT, "%.1f", average(comments)));
			d.addProperty("comment_num", String.valueOf(comments.size()));
			d.add("comments", Store.page(comments, 0, DETAIL_COMMENTS));
			d.add("other_tuan", array(rows(Store.where("tuans", t -> open(t) && Store.str(t, "sid").equals(Store.str(tuan, "sid"))
					&& !Store.str(t, "id").equals(id)))));
			JsonObject user = req.user();
			String uid = user == null ? "" : Store.str(user, "uid");
			d.addProperty("is_fav", Store.where("favs", f -> Store.str(f, "uid").equals(uid) && Store.str(f, "type").equals("tuan")
					&& Store.str(f, "id").equals(id)).isEmpty() ? 0 : 1);
			return ok(d);
		});
		Backend.api("/mtuan/list_comments.r", false, req -> {
			JsonObject tuan = Store.find("tuans", "id", req.get("tuanid"));
			if (tuan == null) {
				return fail(0, "该团购不存在");
			}
			String id = Store.str(tuan, "id");
			return ok(comments(shop(tuan), Store.where("comments", c -> Store.str(c, "type").equals("tuan")
					&& Store.str(c, "tuanid").equals(id)), req.getInt("p", 0)));
		});
		Backend.api("/shop/list_comments.r", false, req -> {
			JsonObject shop = Store.find("shops", "id", req.get("shopid"));
			if (shop == null) {
				return fail(0, "该商家不存在");
			}
			// A shop's comments: those on the shop and those on its deals.
			String id = Store.str(shop, "id");
			return ok(comments(shop, Store.where("comments", c -> Store.str(c, "shopid").equals(id)), req.getInt("p", 0)));
		});
		Backend.api("/user/sub_tuan_comment.r", true, req -> {
			JsonObject user = req.user();
			String uid = Store.str(user, "uid");
			JsonObject coupon = Store.find("coupons", "id", req.get("mtid"));
			if (coupon == null || !Store.str(coupon, "uid").equals(uid) || !Store.str(coupon, "tuanid").equals(req.get("tuanid"))) {
				return fail(0, "团购券不存在");
			}
			if (!Store.str(coupon, "status").equals("1")) {
				return fail(0, "团购券使用后才能评价");
			}
			if (!Store.str(coupon, "rating").equals("0")) {
				return fail(0, "该团购券已评价过");
			}
			String refused = checkComment(req);
			if (refused != null) {
				return fail(0, refused);
			}
			JsonObject tuan = Store.find("tuans", "id", Store.str(coupon, "tuanid"));
			addComment(user, "tuan", Store.str(coupon, "tuanid"), tuan == null ? "" : Store.str(tuan, "sid"), Store.str(coupon, "id"), req);
			coupon.addProperty("rating", rating(req));
			return coins(user, COMMENT_COINS, "团购评价");
		});
		Backend.api("/user/sub_shop_comment.r", true, req -> {
			JsonObject user = req.user();
			String uid = Store.str(user, "uid");
			JsonObject shop = Store.find("shops", "id", req.get("shopid"));
			if (shop == null) {
				return fail(0, "该商家不存在");
			}
			String refused = checkComment(req);
			if (refused != null) {
				return fail(0, refused);
			}
			String sid = Store.str(shop, "id");
			// Only the user's first comment on a shop earns coins.
			boolean first = Store.where("comments", c -> Store.str(c, "type").equals("shop") && Store.str(c, "shopid").equals(sid)
					&& Store.str(c, "uid").equals(uid)).isEmpty();
			addComment(user, "shop", "", sid, "", req);
			return coins(user, first ? COMMENT_COINS : 0, "商家评价");
		});
		Backend.api("/groupon/get_pics.r", false, req -> {
			String type = req.get("type");
			String table = type.equals("free") ? "freetuans" : type.equals("real") ? "realtuans" : type.equals("shop") ? "shops" : "tuans";
			JsonObject row = Store.find(table, "id", req.get("id"));
			if (row == null) {
				return fail(0, "暂无图片");
			}
			// A row's picture list is its "pics" field, else its own picture(s).
			String pics = Store.str(row, "pics");
			for (String field : new String[] { "img", "picurl", "imgs" }) {
				pics = pics.isEmpty() ? Store.str(row, field) : pics;
			}
			JsonArray d = new JsonArray();
			for (String pic : pics.split(",")) {
				if (!pic.trim().isEmpty()) {
					d.add(pic.trim());
				}
			}
			return ok(d);
		});
	}

	/** Not past its end date. Stopped deals (state 0) still show, without a badge. */
	static boolean open(JsonObject tuan) {
		return Store.num(tuan, "enddate") > System.currentTimeMillis() / 1000L;
	}

	static JsonObject shop(JsonObject tuan) {
		JsonObject shop = Store.find("shops", "id", Store.str(tuan, "sid"));
		return shop == null ? new JsonObject() : shop;
	}

	static List<JsonObject> rows(List<JsonObject> tuans) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject t : tuans) {
			rows.add(HomeApi.tuanRow(t));
		}
		return rows;
	}

	static JsonArray array(List<JsonObject> rows) {
		JsonArray out = new JsonArray();
		rows.forEach(out::add);
		return out;
	}

	/** Metres between a point and a row's lat/lng. */
	static double distance(double lat, double lng, JsonObject row) {
		return Store.distance(lat, lng, Store.number(Store.str(row, "lat")), Store.number(Store.str(row, "lng")));
	}

	static List<JsonObject> newest(List<JsonObject> rows) {
		return Store.newest(rows, "addtime");
	}

	static double average(List<JsonObject> comments) {
		double sum = 0;
		for (JsonObject c : comments) {
			sum += Store.number(Store.str(c, "rating"));
		}
		return comments.isEmpty() ? 0 : sum / comments.size();
	}

	/** The rating summary of these comments (stars 1-5 counted by rounding), and one page of them. */
	static JsonObject comments(JsonObject shop, List<JsonObject> comments, int p) {
		JsonObject d = new JsonObject();
		d.addProperty("shopname", Store.str(shop, "shopname"));
		d.addProperty("shopid", Store.str(shop, "id"));
		d.addProperty("allratings", comments.size());
		d.addProperty("average_rating", String.format(Locale.ROOT, "%.1f", average(comments)));
		int[] stars = new int[6];
		for (JsonObject c : comments) {
			stars[(int) Math.max(1, Math.min(5, Math.round(Store.number(Store.str(c, "rating")))))]++;
		}
		for (int i = 1; i <= 5; i++) {
			d.addProperty("rating" + i, stars[i]);
		}
		d.add("comments", Store.page(newest(comments), p, PAGE));
		return d;
	}

	static String rating(Backend.Req req) {
		return String.format(Locale.ROOT, "%.1f", Store.number(req.get("rating")));
	}

	/** Why a comment is refused: 1 to 5 stars and 1 to 140 characters of text are needed. */
	static String checkComment(Backend.Req req) {
		double rating = Store.number(req.get("rating"));
		if (rating < 1 || rating > 5) {
			return "请选择1-5星评分";
		}
		String text = req.get("comment").trim();
		int length = text.codePointCount(0, text.length());
		return length < 1 || length > 140 ? "评价内容为1-140字" : null;
	}

	static void addComment(JsonObject user, String type, String tuanid, String shopid, String mtid, Backend.Req req) {
		JsonObject c = new JsonObject();
		c.addProperty("id", Store.nextId("comments", "id"));
		c.addProperty("uid", Store.str(user, "uid"));
		String name = Store.str(user, "nickname");
		c.addProperty("uname", name.isEmpty() ? Store.str(user, "phone").replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2") : name);
		c.addProperty("type", type);
		c.addProperty("tuanid", tuanid);
		c.addProperty("shopid", shopid);
		c.addProperty("mtid", mtid);
		c.addProperty("rating", rating(req));
		c.addProperty("content", req.get("comment").trim());
		c.addProperty("addtime", Store.now());
		Store.insert("comments", c);
	}

	/** Credits the coins a comment earned (with its coin log row) and answers Coin {coin}. */
	static JsonObject coins(JsonObject user, int coins, String why) {
		if (coins > 0) {
			user.addProperty("coins", Store.num(user, "coins") + coins);
			JsonObject log = new JsonObject();
			log.addProperty("uid", Store.str(user, "uid"));
			log.addProperty("type", why);
			log.addProperty("num", String.valueOf(coins));
			log.addProperty("times", Store.now());
			Store.insert("coin_log", log);
		}
		JsonObject d = new JsonObject();
		d.addProperty("coin", String.valueOf(coins));
		return ok(d, "评价成功");
	}
}
