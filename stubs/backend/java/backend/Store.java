package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend stand-in's data: one JSON array per file of stubs/backend/data (or the folder named
 * by mdy.backend.data), held in memory. Every change lives as long as the process.
 */
public final class Store {

	private static final Map<String, JsonArray> TABLES = new HashMap<String, JsonArray>();

	static synchronized void load() throws IOException {
		File dir = new File(System.getProperty("mdy.backend.data", "stubs/backend/data"));
		File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
		if (files == null) {
			throw new IOException("no data folder at " + dir.getAbsolutePath());
		}
		TABLES.clear();
		for (File file : files) {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			TABLES.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonArray());
		}
	}

	public static synchronized JsonArray table(String name) {
		JsonArray table = TABLES.get(name);
		if (table == null) {
			table = new JsonArray();
			TABLES.put(name, table);
		}
		return table;
	}

	/** The first row whose field equals the value, or null. */
	public static synchronized JsonObject find(String table, String field, String value) {
		for (JsonElement e : table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
				return row;
			}
		}
		return null;
	}

	public static synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : table(table)) {
			if (test.test(e.getAsJsonObject())) {
				rows.add(e.getAsJsonObject());
			}
		}
		return rows;
	}

	public static synchronized JsonObject insert(String table, JsonObject row) {
		table(table).add(row);
		return row;
	}

	public static synchronized void remove(String table, JsonObject row) {
		table(table).remove(row);
	}

	/** One more than the largest numeric value of the field in the table. */
	public static synchronized String nextId(String table, String field) {
		long max = 0;
		for (JsonElement e : table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.has(field)) {
				try {
					max = Math.max(max, Long.parseLong(row.get(field).getAsString()));
				} catch (NumberFormatException ignored) {
					// Not a number: it takes no part in the count.
				}
			}
		}
		return String.valueOf(max + 1);
	}

	/** A string field, "" when absent. */
	public static String str(JsonObject row, String field) {
		return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
	}

	public static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000L);
	}

	/** Rows p*size .. p*size+size-1 of the list, as a JSON array (empty past the end). */
	public static JsonArray page(List<JsonObject> rows, int p, int size) {
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, p) * size; i < rows.size() && i < (Math.max(0, p) + 1) * size; i++) {
			out.add(rows.get(i));
		}
		return out;
	}

	/** A number held as text, 0 when it is not one. */
	public static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A whole number field (counts, epoch times), 0 when absent or not one. */
	public static long num(JsonObject row, String field) {
		return (long) number(str(row, field));
	}

	/** The rows by a time field (epoch seconds), newest first. */
	public static List<JsonObject> newest(List<JsonObject> rows, String field) {
		rows.sort(java.util.Comparator.comparingLong((JsonObject r) -> num(r, field)).reversed());
		return rows;
	}

	/** Metres between two points (haversine). */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
