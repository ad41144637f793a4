package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;

/**
 * The home tab: home content (/main.r), the deal category tree, the daily sign-in, and the web
 * pages of a deal's full text and of a car/estate deal's info.
 */
final class HomeApi {

	/** Coins one daily sign-in earns. */
	static final int SIGN_COINS = 10;
	/** Featured deals and shops shown on the home screen. */
	static final int HOME_ROWS = 5;
	/** Days (for the once-a-day sign-in) are the city's days. */
	static final ZoneId CITY = ZoneId.of("Asia/Shanghai");

	static void register() {
		Backend.api("/main.r", false, req -> {
			JsonObject d = new JsonObject();
			JsonObject home = Store.table("home").size() > 0 ? Store.table("home").get(0).getAsJsonObject() : new JsonObject();
			d.addProperty("home_picshow", Store.str(home, "home_picshow"));
			List<JsonObject> hot = Store.where("tuans", t -> Store.str(t, "hot").equals("1") && onSale(t));
			hot.sort(Comparator.comparingLong((JsonObject t) -> Store.num(t, "views")).reversed());
			List<JsonObject> shown = Store.where("shops", s -> Store.str(s, "homeshow").equals("1"));
			shown.sort(Comparator.comparing((JsonObject s) -> Store.str(s, "isvip")).thenComparing(s -> Store.str(s, "rating")).reversed());
			d.add("home_pic", carousel(hot, shown));
			JsonArray tuans = new JsonArray();
			for (JsonObject t : hot.subList(0, Math.min(HOME_ROWS, hot.size()))) {
				tuans.add(tuanRow(t));
			}
			d.add("hometuan", tuans);
			JsonArray shops = new JsonArray();
			for (JsonObject s : shown.subList(0, Math.min(HOME_ROWS, shown.size()))) {
				shops.add(ShopApi.listRow(s));
			}
			d.add("homeshop", shops);
			return ok(d);
		});
		Backend.api("/mtuan/list_class.r", false, req -> {
			JsonArray list = categoryTree();
			// The version of the tree: it changes whenever the categories or their counts do.
			String uptime = Backend.digest(list.toString()).substring(0, 12);
			if (uptime.equals(req.get("uptime"))) {
				return fail(0, "");
			}
			JsonObject d = new JsonObject();
			d.addProperty("uptime", uptime);
			d.add("list", list);
			return ok(d);
		});
		Backend.api("/user/chk_sign.r", true, req -> {
			JsonObject d = new JsonObject();
			d.addProperty("issign", signedToday(req.user()) ? 1 : 0);
			return ok(d);
		});
		Backend.api("/user/sign.r", true, req -> {
			JsonObject user = req.user();
			if (signedToday(user)) {
				return fail(0, "今天已经签到过了");
			}
			String uid = Store.str(user, "uid");
			JsonObject sign = new JsonObject();
			sign.addProperty("uid", uid);
			sign.addProperty("time", Store.now());
			sign.addProperty("mood", req.get("mood"));
			sign.addProperty("coin", SIGN_COINS);
			Store.insert("signs", sign);
			user.addProperty("coins", Store.num(user, "coins") + SIGN_COINS);
			JsonObject log = new JsonObject();
			log.addProperty("id", Store.nextId("coin_log", "id"));
			log.addProperty("uid", uid);
			log.addProperty("type", "每日签到");
			log.addProperty("num", String.valueOf(SIGN_COINS));
			log.addProperty("times", Store.now());
			Store.insert("coin_log", log);
			JsonObject d = new JsonObject();
			d.addProperty("coin", SIGN_COINS);
			d.addProperty("allcoin", Store.str(user, "coins"));
			return ok(d, "签到成功");
		});
		Backend.page("server.example/mtuan/allinfo", req -> {
			JsonObject tuan = Store.find("tuans", "id", req.get("tuanid"));
			return tuan == null ? null : page(Store.str(tuan, "title"), Store.str(tuan, "detail"));
		});
		Backend.page("server.example/groupon/show_info", req -> {
			JsonObject real = Store.find("realtuans", "id", req.get("id"));
			return real == null ? null : page(Store.str(real, "title"), Store.str(real, "info"));
		});
	}

	/**
	 * One picture of each kind that has an open item: the top featured deal and shop, the latest
	 * news with pictures, the first open lottery, car and estate deals.
	 */
	static JsonArray carousel(List<JsonObject> tuans, List<JsonObject> shops) {
		JsonArray pics = new JsonArray();
		addPic(pics, "mtuan", tuans, "picurl");
		addPic(pics, "shop", shops, "imgs");
		List<JsonObject> news = Store.where("news", n -> !Store.str(n, "images").isEmpty());
		news.sort(Comparator.comparingLong((JsonObject n) -> Store.num(n, "uptime")).reversed());
		addPic(pics, "news", news, "images");
		addPic(pics, "freetuan", Store.where("freetuans", f -> open(f)), "img");
		addPic(pics, "cartuan", Store.where("realtuans", r -> Store.str(r, "type").equals("car") && open(r)), "img");
		addPic(pics, "estatetuan", Store.where("realtuans", r -> Store.str(r, "type").equals("estate") && open(r)), "img");
		return pics;
	}

	private static void addPic(JsonArray pics, String type, List<JsonObject> rows, String imageField) {
		if (rows.isEmpty()) {
			return;
		}
		JsonObject row = rows.get(0);
		JsonObject pic = new JsonObject();
		pic.addProperty("id", Store.str(row, "id"));
		pic.addProperty("type", type);
		// A list of pictures gives its first one.
		pic.addProperty("img", Store.str(row, imageField).split(",")[0]);
		pics.add(pic);
	}

	/** A deal as the app's TgListEntity reads it, with its shop's name and place. */
	static JsonObject tuanRow(JsonObject t) {
		JsonObject row = new JsonObject();
		for (String field : new String[] { "id", "sid", "picurl", "title", "amount", "price", "oldprice", "views", "noyuyue", "state" }) {
			row.addProperty(field, Store.str(t, field));
		}
		JsonObject shop = Store.find("shops", "id", Store.str(t, "sid"));
		row.addProperty("sname", shop == null ? "" : Store.str(shop, "shopname"));
		row.addProperty("lat", shop == null ? "" : Store.str(shop, "lat"));
		row.addProperty("lng", shop == null ? "" : Store.str(shop, "lng"));
		return row;
	}

	/**
	 * The deal categories with the count of deals on sale in each, as the app's pickers read them:
	 * first an "all categories" entry, and in each category with sub-categories first an "all" one.
	 */
	static JsonArray categoryTree() {
		JsonArray list = new JsonArray();
		JsonObject all = new JsonObject();
		all.addProperty("id", "0");
		all.addProperty("title", "全部分类");
		all.addProperty("nums", String.valueOf(Store.where("tuans", HomeApi::onSale).size()));
		all.add("child", new JsonArray());
		list.add(all);
		for (JsonElement e : Store.table("tuan_classes")) {
			JsonObject cat = e.getAsJsonObject().deepCopy();
			String cid = Store.str(cat, "id");
			cat.addProperty("nums", String.valueOf(Store.where("tuans", t -> onSale(t) && Store.str(t, "cid").equals(cid)).size()));
			JsonArray child = new JsonArray();
			if (cat.has("child") && cat.getAsJsonArray("child").size() > 0) {
				JsonObject whole = new JsonObject();
				whole.addProperty("id", "0");
				whole.addProperty("title", "全部");
				whole.addProperty("nums", Store.str(cat, "nums"));
				child.add(whole);
				for (JsonElement c : cat.getAsJsonArray("child")) {
					JsonObject sub = c.getAsJsonObject();
					String fid = Store.str(sub, "id");
					sub.addProperty("nums", String.valueOf(Store.where("tuans", t -> onSale(t) && Store.str(t, "cid").equals(cid)
							&& Store.str(t, "fid").equals(fid)).size()));
					child.add(sub);
				}
			}
			cat.add("child", child);
			list.add(cat);
		}
		return list;
	}

	static boolean signedToday(JsonObject user) {
		LocalDate today = LocalDate.now(CITY);
		String uid = Store.str(user, "uid");
		return !Store.where("signs", s -> Store.str(s, "uid").equals(uid)
				&& Instant.ofEpochSecond(Store.num(s, "time")).atZone(CITY).toLocalDate().equals(today)).isEmpty();
	}

	/** A deal that can still be bought: not stopped (state 0) and not past its end. */
	static boolean onSale(JsonObject tuan) {
		return !Store.str(tuan, "state").equals("0") && open(tuan);
	}

	/** Not past its end date (epoch seconds), and not closed (status 1) where it has a status. */
	static boolean open(JsonObject row) {
		return Store.num(row, "enddate") > System.currentTimeMillis() / 1000L && !Store.str(row, "status").equals("1");
	}

	private static Backend.Raw page(String title, String body) {
		return Backend.Raw.html("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
	}
}
