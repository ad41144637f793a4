package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * City services: express tracking and traffic violations (each with the user's past queries),
 * lottery draws, cinema showtimes, the weather and free WiFi spots near a point.
 */
final class ServiceApi {

	/** WiFi spots farther than this from the point asked about (metres) are left out. */
	static final double WIFI_RADIUS = 5000;
	private static final String[] WEEK = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	static void register() {
		Backend.api("/serv/ckd.r", false, req -> ok(history(req, "serv_express_history")));
		Backend.api("/serv/ckd_sub.r", false, req -> {
			String com = req.get("com"), nu = req.get("nu").trim();
			List<JsonObject> found = Store.where("serv_express",
					r -> Store.str(r, "com").equals(com) && Store.str(r, "nu").equalsIgnoreCase(nu));
			if (found.isEmpty()) {
				return fail(0, "未查到物流信息，请核对快递公司和运单号码");
			}
			List<JsonObject> traces = new ArrayList<JsonObject>();
			for (JsonElement e : found.get(0).getAsJsonArray("traces")) {
				traces.add(e.getAsJsonObject());
			}
			// newest first: "yyyy-MM-dd HH:mm:ss" sorts as text
			traces.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "time")).reversed());
			JsonObject query = new JsonObject();
			query.addProperty("company", com);
			query.addProperty("nu", Store.str(found.get(0), "nu"));
			remember(req, "serv_express_history", query);
			return ok(Store.page(traces, 0, traces.size()));
		});
		Backend.api("/serv/viovehcx.r", false, req -> ok(history(req, "serv_vehicle_history")));
		Backend.api("/serv/viovehcx_sub.r", false, req -> {
			String hphm = req.get("hphm").trim().toUpperCase(), djh = req.get("djh").trim().toUpperCase();
			int hpzl = req.getInt("hpzl", -1);
			List<JsonObject> found = Store.where("serv_vehicles", r -> Store.str(r, "hphm").equals(hphm)
					&& Store.str(r, "djh").equals(djh) && Integer.parseInt(Store.str(r, "hpzl")) == hpzl);
			if (found.isEmpty()) {
				return fail(0, "未查到该车辆，请核对车牌号码、号牌类型和大架号");
			}
			JsonObject query = new JsonObject();
			query.addProperty("hphm", hphm);
			query.addProperty("hpzl", String.valueOf(hpzl));
			query.addProperty("djh", djh);
			remember(req, "serv_vehicle_history", query);
			JsonArray records = found.get(0).getAsJsonArray("records");
			if (records.size() == 0) {
				return fail(2, "该车辆暂无违章记录");
			}
			// the app reads the records as d.weizhang0, d.weizhang1, ...
			JsonObject d = new JsonObject();
			for (int i = 0; i < records.size(); i++) {
				d.add("weizhang" + i, records.get(i).deepCopy());
			}
			return ok(d);
		});
		Backend.api("/serv/lottery.r", false, req -> {
			String type = req.get("type");
			List<JsonObject> draws = Store.where("serv_lottery", r -> type.isEmpty() || Store.str(r, "type").equals(type));
			draws.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "expect")).reversed());
			if (!type.isEmpty()) {
				return draws.isEmpty() ? fail(0, "暂无该彩种的开奖信息") : ok(Store.page(draws, 0, 10));
			}
			// the latest draw of each lottery, keyed by its type
			JsonObject latest = new JsonObject();
			for (JsonObject draw : draws) {
				if (!latest.has(Store.str(draw, "type"))) {
					latest.add(Store.str(draw, "type"), draw.deepCopy());
				}
			}
			return ok(latest);
		});
		// the app asks for this one without the .r
		Backend.api("/serv/cinema", false, req -> {
			List<JsonObject> movies = Store.where("serv_movies", r -> Store.str(r, "cinemaid").equals(req.get("cinemaid")));
			if (movies.isEmpty()) {
				return fail(0, "该影院暂无排片信息");
			}
			JsonArray out = new JsonArray();
			for (JsonObject movie : movies) {
				JsonObject copy = movie.deepCopy();
				// the showtimes are kept as days from today
				for (JsonElement e : copy.getAsJsonArray("time_table")) {
					JsonObject time = e.getAsJsonObject();
					LocalDate day = LocalDate.now().plusDays(time.remove("day").getAsInt());
					time.addProperty("date", day.format(DateTimeFormatter.ofPattern("MM-dd")));
				}
				out.add(copy);
			}
			return ok(out);
		});
		Backend.api("/serv/weather.r", false, req -> {
			List<JsonObject> days = Store.where("serv_weather", r -> true);
			days.sort(Comparator.comparing((JsonObject r) -> r.get("day").getAsInt()));
			JsonArray out = new JsonArray();
			for (JsonObject row : days) {
				JsonObject copy = row.deepCopy();
				LocalDate day = LocalDate.now().plusDays(copy.remove("day").getAsInt());
				String week = WEEK[day.getDayOfWeek().getValue() - 1];
				// today: "周四 09月18日 (实时：29℃)"; the days after: the day of the week only
				copy.addProperty("date", out.size() > 0 ? week : week + " "
						+ day.format(DateTimeFormatter.ofPattern("MM月dd日")) + " (实时：" + copy.remove("current").getAsString() + "℃)");
				out.add(copy);
			}
			return ok(out);
		});
		Backend.api("/serv/freewifi.r", false, req -> {
			double lat, lng;
			try {
				lat = Double.parseDouble(req.get("lat"));
				lng = Double.parseDouble(req.get("lng"));
			} catch (NumberFormatException e) {
				return fail(0, "未能获取您的位置");
			}
			List<JsonObject> near = new ArrayList<JsonObject>();
			for (JsonObject spot : Store.where("serv_wifi", r -> true)) {
				double metres = Store.distance(lat, lng, Double.parseDouble(Store.str(spot, "baidu_lat")),
						Double.parseDouble(Store.str(spot, "baidu_lon")));
				if (metres <= WIFI_RADIUS) {
					JsonObject copy = spot.deepCopy();
					copy.addProperty("distance", String.valueOf(Math.round(metres)));
					near.add(copy);
				}
			}
			near.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(Store.str(r, "distance"))));
			return ok(Store.page(near, 0, near.size()));
		});
	}

	/** The logged-in user's past queries, newest first; nobody logged in: none. */
	static JsonArray history(Backend.Req req, String table) {
		JsonObject user = req.user();
		if (user == null) {
			return new JsonArray();
		}
		String uid = Store.str(user, "uid");
		List<JsonObject> rows = Store.where(table, r -> Store.str(r, "uid").equals(uid));
		Collections.reverse(rows);
		rows.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(Store.str(r, "uptime"))).reversed());
		return Store.page(rows, 0, rows.size());
	}

	/** Keeps a query in the logged-in user's history: once per query, with the time it last ran. */
	static void remember(Backend.Req req, String table, JsonObject query) {
		JsonObject user = req.user();
		if (user == null) {
			return;
		}
		String uid = Store.str(user, "uid");
		for (JsonObject old : Store.where(table, r -> Store.str(r, "uid").equals(uid)
				&& query.entrySet().stream().allMatch(f -> Store.str(r, f.getKey()).equals(f.getValue().getAsString())))) {
			Store.remove(table, old);
		}
		JsonObject row = query.deepCopy();
		row.addProperty("uid", uid);
		row.addProperty("uptime", Store.now());
		Store.insert(table, row);
	}
}
