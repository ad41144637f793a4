package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * News (the news host: an article and its pictures, bare JSON) and the "now" feed: posts, likes,
 * favourites, reports, comments and new posts (tables jokes, joke_likes, joke_favs, joke_reports,
 * joke_comments).
 */
final class InfoApi {

	static final int PAGE = 10;

	static void register() {
		Backend.page("news-portal.example/news_item.php", req -> {
			JsonObject news = Store.find("news", "id", req.get("id"));
			if (news == null) {
				return Backend.Raw.json(JsonNull.INSTANCE);
			}
			news.addProperty("hits", String.valueOf(Integer.parseInt(Store.str(news, "hits")) + 1));
			return Backend.Raw.json(news);
		});
		Backend.page("news-portal.example/news_pic.php", req -> {
			JsonObject news = Store.find("news", "id", req.get("id"));
			if (news == null) {
				return Backend.Raw.json(JsonNull.INSTANCE);
			}
			JsonObject d = new JsonObject();
			for (String field : new String[] { "id", "title", "images", "img_description" }) {
				d.addProperty(field, Store.str(news, field));
			}
			return Backend.Raw.json(d);
		});

		// type: 0 all, 1 hot (10 likes or more, most liked first), 2 text only, 3 with a picture.
		Backend.api("/joke/list_joke.r", false, req -> {
			int type = req.getInt("type", 0);
			List<JsonObject> rows = Store.where("jokes", joke -> type == 0
					|| (type == 1 && Store.num(joke, "likes") >= 10)
					|| (type == 2 && Store.str(joke, "image").isEmpty())
					|| (type == 3 && !Store.str(joke, "image").isEmpty()));
			rows.sort(Comparator.comparingLong((JsonObject joke) -> Store.num(joke, "addtime")).reversed());
			if (type == 1) {
				rows.sort(Comparator.comparingLong((JsonObject joke) -> Store.num(joke, "likes")).reversed());
			}
			JsonArray d = new JsonArray();
			for (JsonElement joke : Store.page(rows, req.getInt("p", 0), PAGE)) {
				d.add(forUser(joke.getAsJsonObject(), req.user()));
			}
			return ok(d);
		});
		Backend.api("/joke/like.r", true, req -> {
			JsonObject joke = Store.find("jokes", "id", req.get("jid"));
			if (joke == null) {
				return fail(0, "内容不存在");
			}
			if (mark("joke_likes", req) != null) {
				return fail(106, "您已经喜欢过了");
			}
			Store.insert("joke_likes", row(req));
			joke.addProperty("likes", String.valueOf(Store.num(joke, "likes") + 1));
			return ok(null);
		});
		Backend.api("/joke/unlike.r", true, req -> {
			JsonObject joke = Store.find("jokes", "id", req.get("jid"));
			JsonObject like = mark("joke_likes", req);
			if (joke == null || like == null) {
				return fail(0, "您还没有喜欢过");
			}
			Store.remove("joke_likes", like);
			joke.addProperty("likes", String.valueOf(Store.num(joke, "likes") - 1));
			return ok(null);
		});
		Backend.api("/joke/joke_add_fav.r", true, req -> {
			if (Store.find("jokes", "id", req.get("jid")) == null) {
				return fail(0, "内容不存在");
			}
			if (mark("joke_favs", req) != null) {
				return fail(0, "您已经收藏过了");
			}
			Store.insert("joke_favs", row(req));
			return ok(null, "收藏成功");
		});
		Backend.api("/joke/joke_del_fav.r", true, req -> {
			JsonObject fav = mark("joke_favs", req);
			if (fav == null) {
				return fail(0, "您还没有收藏过");
			}
			Store.remove("joke_favs", fav);
			return ok(null, "已取消收藏");
		});
		Backend.api("/joke/joke_report.r", true, req -> {
			if (Store.find("jokes", "id", req.get("jid")) == null) {
				return fail(0, "内容不存在");
			}
			return report(req, "");
		});
		Backend.api("/joke/joke_comment_report.r", true, req -> {
			JsonObject comment = Store.find("joke_comments", "id", req.get("cid"));
			if (comment == null || !Store.str(comment, "jid").equals(req.get("jid"))) {
				return fail(0, "评论不存在");
			}
			return report(req, req.get("cid"));
		});
		// Newest first: the app numbers the floors down from the post's comment count.
		Backend.api("/joke/joke_comment.r", false, req -> {
			List<JsonObject> rows = Store.where("joke_comments", c -> Store.str(c, "jid").equals(req.get("jid")));
			rows.sort(Comparator.comparingLong((JsonObject c) -> Store.num(c, "id")).reversed());
			return ok(Store.page(rows, req.getInt("p", 0), PAGE));
		});
		Backend.api("/joke/submit_joke_comment.r", true, req -> {
			JsonObject joke = Store.find("jokes", "id", req.get("jid"));
			String text = req.get("comment");
			if (joke == null) {
				return fail(0, "内容不存在");
			}
			if (text.isEmpty() || text.length() > 500) {
				return fail(0, "评论内容应为1-500字");
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("id", Store.nextId("joke_comments", "id"));
			comment.addProperty("jid", req.get("jid"));
			comment.addProperty("uid", Store.str(req.user(), "uid"));
			comment.addProperty("uname", name(req.user()));
			comment.addProperty("content", text);
			comment.addProperty("addtime", Store.now());
			Store.insert("joke_comments", comment);
			joke.addProperty("comments", String.valueOf(Store.num(joke, "comments") + 1));
			return ok(null, "评论成功");
		});
		Backend.api("/joke/submit_joke.r", true, req -> {
			String text = req.get("content").trim();
			byte[] image = req.files.get("image");
			if (text.isEmpty() && image == null) {
				return fail(0, "请输入内容或添加图片");
			}
			if (text.length() > 500) {
				return fail(0, "内容不能多于500字");
			}
			JsonObject joke = new JsonObject();
			String id = Store.nextId("jokes", "id");
			joke.addProperty("id", id);
			joke.addProperty("uid", Store.str(req.user(), "uid"));
			joke.addProperty("uname", name(req.user()));
			joke.addProperty("content", text);
			joke.addProperty("image", image == null ? "" : "files/joke/" + id + ".jpg");
			joke.addProperty("image_width", image == null ? "" : req.get("image_width"));
			joke.addProperty("image_height", image == null ? "" : req.get("image_height"));
			joke.addProperty("likes", "0");
			joke.addProperty("comments", "0");
			joke.addProperty("addtime", Store.now());
			if (image != null) {
				Images.put("files/joke/" + id + ".jpg", image);
			}
			Store.insert("jokes", joke);
			return ok(null, "投稿成功");
		});
		// The share link of a post.
		Backend.api("/joke/share.r", false, req -> {
			JsonObject joke = Store.find("jokes", "id", req.get("id"));
			if (joke == null) {
				return null;
			}
			String image = Store.str(joke, "image");
			return Backend.Raw.html("<html><head><meta charset=\"utf-8\"><title>城市生活</title></head><body><p>"
					+ html(Store.str(joke, "content")) + "</p>"
					+ (image.isEmpty() ? "" : "<img src=\"http://img.example/" + html(image) + "\">") + "</body></html>");
		});
	}

	/** A post as the app reads it for this user: islike "1" when the user likes it. */
	static JsonObject forUser(JsonObject joke, JsonObject user) {
		JsonObject copy = joke.deepCopy();
		String uid = user == null ? null : Store.str(user, "uid");
		boolean liked = uid != null && !Store.where("joke_likes",
				like -> Store.str(like, "uid").equals(uid) && Store.str(like, "jid").equals(Store.str(joke, "id"))).isEmpty();
		copy.addProperty("islike", liked ? "1" : "");
		return copy;
	}

	/** This user's row for the post jid in a table of likes or favourites, or null. */
	private static JsonObject mark(String table, Backend.Req req) {
		String uid = Store.str(req.user(), "uid");
		List<JsonObject> rows = Store.where(table,
				r -> Store.str(r, "uid").equals(uid) && Store.str(r, "jid").equals(req.get("jid")));
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static JsonObject row(Backend.Req req) {
		JsonObject row = new JsonObject();
		row.addProperty("uid", Store.str(req.user(), "uid"));
		row.addProperty("jid", req.get("jid"));
		row.addProperty("time", Store.now());
		return row;
	}

	/** One report a user for a post (cid "") or a comment. */
	private static JsonObject report(Backend.Req req, String cid) {
		String uid = Store.str(req.user(), "uid");
		if (!Store.where("joke_reports", r -> Store.str(r, "uid").equals(uid)
				&& Store.str(r, "jid").equals(req.get("jid")) && Store.str(r, "cid").equals(cid)).isEmpty()) {
			return fail(0, "您已经举报过了");
		}
		JsonObject row = row(req);
		row.addProperty("cid", cid);
		Store.insert("joke_reports", row);
		return ok(null, "举报成功，我们会尽快处理");
	}

	private static String name(JsonObject user) {
		String nickname = Store.str(user, "nickname");
		return nickname.isEmpty() ? Store.str(user, "phone").replaceFirst("(\\d{3})\\d{4}(\\d+)", "$1****$2") : nickname;
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
