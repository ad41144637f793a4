package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Shops: categories and areas for the pickers, the shop list (filters, distance, paging), one
 * shop's detail (with the user's favourite flag, its latest comments and its deals), favourites of
 * shops and deals (table favs) and shop claims (table claims).
 */
final class ShopApi {

	static final int PAGE = 10;
	/** Comments shown on the shop detail; the rest are on the comment list. */
	static final int LATEST_COMMENTS = 3;

	static void register() {
		// The app replaces its local list with this one: "all" first; each class lists "all" first
		// among its children, since the picker reports a class with children only by a child.
		Backend.api("/shop/list_class.r", false, req -> {
			JsonArray list = new JsonArray();
			list.add(category("0", "全部分类", Store.table("shops").size(), null));
			for (JsonElement e : Store.table("shop_classes")) {
				JsonObject cls = e.getAsJsonObject();
				String cid = Store.str(cls, "id");
				JsonArray child = new JsonArray();
				child.add(category("0", "全部", count("cid", cid, null, null), null));
				for (JsonElement s : cls.getAsJsonArray("child")) {
					String fid = Store.str(s.getAsJsonObject(), "id");
					child.add(category(fid, Store.str(s.getAsJsonObject(), "title"), count("cid", cid, "fid", fid), null));
				}
				list.add(category(cid, Store.str(cls, "title"), count("cid", cid, null, null), child));
			}
			JsonObject d = new JsonObject();
			d.addProperty("uptime", Store.now());
			d.add("list", list);
			return ok(d);
		});
		// The app puts its own 全城 (id "") before these; a street's position moves the map.
		Backend.api("/shop/list_area.r", false, req -> {
			JsonArray d = new JsonArray();
			for (JsonElement e : Store.table("areas")) {
				JsonObject area = e.getAsJsonObject();
				String aid = Store.str(area, "id");
				JsonArray child = new JsonArray();
				child.add(category("", "全部", count("area_id", aid, null, null), null));
				for (JsonElement s : area.getAsJsonArray("child")) {
					JsonObject street = s.getAsJsonObject();
					JsonObject c = category(Store.str(street, "id"), Store.str(street, "title"),
							count("area_id", aid, "street_id", Store.str(street, "id")), null);
					c.addProperty("lat", Store.str(street, "lat"));
					c.addProperty("lng", Store.str(street, "lng"));
					child.add(c);
				}
				d.add(category(aid, Store.str(area, "title"), count("area_id", aid, null, null), child));
			}
			return ok(d);
		});
		// cid/fid "" or "0", area_id "" and street_id "" mean all; keyword is a part of the name.
		// Nearest first when a position is given.
		Backend.api("/shop/list_shop.r", false, req -> {
			List<JsonObject> rows = Store.where("shops", shop -> any(req.get("cid"), shop, "cid")
					&& any(req.get("fid"), shop, "fid")
					&& (req.get("area_id").isEmpty() || req.get("area_id").equals(Store.str(shop, "area_id")))
					&& (req.get("street_id").isEmpty() || req.get("street_id").equals(Store.str(shop, "street_id")))
					&& Store.str(shop, "shopname").contains(req.get("keyword").trim()));
			double lat = Store.number(req.get("lat")), lng = Store.number(req.get("lng"));
			if (lat != 0 || lng != 0) {
				rows.sort(Comparator.comparingDouble((JsonObject shop) -> Store.distance(lat, lng,
						Store.number(Store.str(shop, "lat")), Store.number(Store.str(shop, "lng")))));
			}
			JsonArray page = new JsonArray();
			for (JsonElement shop : Store.page(rows, req.getInt("p", 0), PAGE)) {
				page.add(listRow(shop.getAsJsonObject()));
			}
			return ok(page);
		});
		Backend.api("/shop/info.r", false, req -> {
			JsonObject shop = Store.find("shops", "id", req.get("shopid"));
			if (shop == null) {
				return fail(0, "商家不存在");
			}
			String sid = Store.str(shop, "id");
			shop.addProperty("views", String.valueOf((long) Store.number(Store.str(shop, "views")) + 1));
			JsonObject d = shop.deepCopy();
			d.addProperty("is_fav", fav(req.user(), "shop", sid) == null ? 0 : 1);
			// As the comment list counts them: those on the shop and on its deals, newest first.
			List<JsonObject> comments = TgApi.newest(Store.where("comments", c -> sid.equals(Store.str(c, "shopid"))));
			d.addProperty("comment_num", comments.size());
			d.add("comments", Store.page(comments, 0, LATEST_COMMENTS).deepCopy());
			// Its deals on sale, as /shop/shop_tuans.r lists them.
			List<JsonObject> tuans = Store.where("tuans", t -> TgApi.open(t) && sid.equals(Store.str(t, "sid")));
			JsonArray mtuans = new JsonArray();
			for (JsonObject t : tuans) {
				mtuans.add(HomeApi.tuanRow(t));
			}
			d.addProperty("mtuan_nums", tuans.size());
			d.add("mtuans", mtuans);
			return ok(d);
		});
		Backend.api("/user/add_fav.r", true, req -> {
			String type = req.params.containsKey("shopid") ? "shop" : "tuan";
			String id = req.get(type + "id");
			if (Store.find(type + "s", "id", id) == null) {
				return fail(0, "shop".equals(type) ? "商家不存在" : "团购不存在");
			}
			if (fav(req.user(), type, id) != null) {
				return fail(0, "您已经收藏过了");
			}
			JsonObject row = new JsonObject();
			row.addProperty("uid", Store.str(req.user(), "uid"));
			row.addProperty("type", type);
			row.addProperty("id", id);
			row.addProperty("time", Store.now());
			Store.insert("favs", row);
			return ok(null, "收藏成功");
		});
		Backend.api("/user/del_fav.r", true, req -> {
			String type = req.params.containsKey("shopid") ? "shop" : "tuan";
			JsonObject row = fav(req.user(), type, req.get(type + "id"));
			if (row == null) {
				return fail(0, "您还没有收藏过");
			}
			Store.remove("favs", row);
			return ok(null, "已取消收藏");
		});
		// A claim waits for review; certified (uid set) and VIP shops can't be claimed.
		Backend.api("/user/shop_auth.r", true, req -> {
			JsonObject shop = Store.find("shops", "id", req.get("shopid"));
			if (shop == null) {
				return fail(0, "商家不存在");
			}
			String owner = Store.str(shop, "uid");
			if ("1".equals(Store.str(shop, "isvip")) || !(owner.isEmpty() || "0".equals(owner))) {
				return fail(0, "该商家已认证，不能再申请");
			}
			String cname = req.get("cname").trim(), phone = req.get("phone").trim();
			if (cname.isEmpty() || phone.isEmpty()) {
				return fail(0, "请填写联系人和联系电话");
			}
			String uid = Store.str(req.user(), "uid");
			if (!Store.where("claims", c -> uid.equals(Store.str(c, "uid"))
					&& req.get("shopid").equals(Store.str(c, "shopid"))).isEmpty()) {
				return fail(0, "您已提交过该商家的认证申请，请等待审核");
			}
			JsonObject claim = new JsonObject();
			claim.addProperty("id", Store.nextId("claims", "id"));
			claim.addProperty("shopid", req.get("shopid"));
			claim.addProperty("uid", uid);
			claim.addProperty("cname", cname);
			claim.addProperty("phone", phone);
			claim.addProperty("time", Store.now());
			claim.addProperty("status", "0");
			Store.insert("claims", claim);
			return ok(null, "认证申请已提交，我们会尽快与您联系");
		});
	}

	/** The user's favourite of that type and id, or null (also without a user). */
	static JsonObject fav(JsonObject user, String type, String id) {
		if (user == null) {
			return null;
		}
		String uid = Store.str(user, "uid");
		List<JsonObject> rows = Store.where("favs", f -> uid.equals(Store.str(f, "uid"))
				&& type.equals(Store.str(f, "type")) && id.equals(Store.str(f, "id")));
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static JsonObject category(String id, String title, int nums, JsonArray child) {
		JsonObject c = new JsonObject();
		c.addProperty("id", id);
		c.addProperty("title", title);
		c.addProperty("nums", String.valueOf(nums));
		if (child != null) {
			c.add("child", child);
		}
		return c;
	}

	private static int count(String field, String value, String field2, String value2) {
		return Store.where("shops", s -> value.equals(Store.str(s, field))
				&& (field2 == null || value2.equals(Store.str(s, field2)))).size();
	}

	private static boolean any(String wanted, JsonObject shop, String field) {
		return wanted.isEmpty() || "0".equals(wanted) || wanted.equals(Store.str(shop, field));
	}

	/** A shop as the lists show it: its description as plain text (the detail page shows the HTML). */
	static JsonObject listRow(JsonObject shop) {
		JsonObject row = shop.deepCopy();
		row.addProperty("des", Store.str(shop, "des").replaceAll("<[^>]*>", ""));
		return row;
	}
}
