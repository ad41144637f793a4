package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Accounts: captcha, SMS codes, register, login, passwords, profile, avatar and inviter. */
public final class AccountApi {

	/** SMS codes the stand-in "sent", by phone; the text goes to the log. */
	static final Map<String, String> SMS = new HashMap<String, String>();
	private static final Random RANDOM = new Random();

	/** Test hook: the code on the captcha picture the session (cookie value) was last shown, or null. */
	public static String captcha(String sessionId) {
		synchronized (Backend.SESSIONS) {
			Backend.Session session = Backend.SESSIONS.get(sessionId);
			return session == null ? null : session.captcha;
		}
	}

	/** Test hook: the code in the last SMS sent to the phone, as its owner reads it. */
	public static String sms(String phone) {
		synchronized (SMS) {
			return SMS.get(phone);
		}
	}

	static void register() {
		Backend.api("/main/captcha_code.r", false, req -> {
			String code = String.format("%04d", RANDOM.nextInt(10000));
			req.session.captcha = code;
			return new Backend.Raw("image/png", Images.png(captchaImage(code)));
		});
		Backend.api("/main/reg_sms.r", false, req -> {
			String refused = checkCaptcha(req);
			if (refused != null) {
				return fail(0, refused);
			}
			if (Store.find("users", "phone", req.get("phone")) != null) {
				return fail(0, "该手机号已注册");
			}
			return sendSms(req.get("phone"));
		});
		Backend.api("/main/find_pdw_sms.r", false, req -> {
			String refused = checkCaptcha(req);
			if (refused != null) {
				return fail(0, refused);
			}
			if (Store.find("users", "phone", req.get("phone")) == null) {
				return fail(0, "该手机号未注册");
			}
			return sendSms(req.get("phone"));
		});
		Backend.api("/main/register.r", false, req -> {
			String phone = req.get("phone");
			if (!checkSms(phone, req.get("sms_code"))) {
				return fail(0, "短信验证码错误");
			}
			if (Store.find("users", "phone", phone) != null) {
				return fail(0, "该手机号已注册");
			}
			if (req.get("password").length() < 4) {
				return fail(0, "密码至少4位");
			}
			JsonObject user = new JsonObject();
			user.addProperty("uid", Store.nextId("users", "uid"));
			user.addProperty("phone", phone);
			user.addProperty("password", Backend.digest(req.get("password")));
			for (String field : new String[] { "realname", "nickname", "sex", "age", "address", "inviter" }) {
				user.addProperty(field, "");
			}
			user.addProperty("coins", 0);
			user.addProperty("time_lastupdate", Store.now());
			Store.insert("users", user);
			SMS.remove(phone);
			req.session.uid = user.get("uid").getAsString();
			return ok(profile(user), "注册成功");
		});
		Backend.api("/main/find_pdw.r", false, req -> {
			JsonObject user = Store.find("users", "phone", req.get("phone"));
			if (user == null || !checkSms(req.get("phone"), req.get("sms_code"))) {
				return fail(0, "短信验证码错误");
			}
			user.addProperty("password", Backend.digest(req.get("password")));
			SMS.remove(req.get("phone"));
			return ok(null, "密码已重置，请重新登录");
		});
		Backend.api("/main/login.r", false, req -> {
			JsonObject user = Store.find("users", "phone", req.get("phone"));
			if (user == null) {
				return fail(0, "该手机号未注册");
			}
			if (!Store.str(user, "password").equals(req.get("password"))) {
				return fail(0, "密码错误");
			}
			req.session.uid = user.get("uid").getAsString();
			return ok(profile(user), "登录成功");
		});
		Backend.api("/user/modify_pwd.r", true, req -> {
			JsonObject user = req.user();
			if (!Store.str(user, "password").equals(req.get("oldpwd"))) {
				return fail(0, "原密码错误");
			}
			user.addProperty("password", Backend.digest(req.get("newpwd")));
			return ok(null, "密码修改成功");
		});
		Backend.api("/user/profile.r", true, req -> {
			JsonObject user = req.user();
			byte[] avatar = req.files.get("avatar");
			if (avatar != null) {
				Images.put("files/avatar/" + user.get("uid").getAsString() + ".png", avatar);
				return ok(null, "头像上传成功");
			}
			for (String field : new String[] { "realname", "nickname", "sex" }) {
				if (req.params.containsKey(field)) {
					user.addProperty(field, req.get(field));
				}
			}
			user.addProperty("time_lastupdate", Store.now());
			return ok(null, "资料保存成功");
		});
		Backend.api("/user/my_center.r", true, req -> {
			JsonObject user = req.user();
			if (Store.str(user, "time_lastupdate").equals(req.get("uinfo_lup"))) {
				return fail(0, "");
			}
			return ok(profile(user));
		});
		Backend.api("/user/set_invite.r", true, req -> {
			JsonObject user = req.user();
			JsonObject inviter = Store.find("users", "phone", req.get("inv_phone"));
			if (inviter == null) {
				return fail(0, "邀请人手机号未注册");
			}
			if (inviter == user) {
				return fail(0, "不能邀请自己");
			}
			if (!Store.str(user, "inviter").isEmpty()) {
				return fail(0, "已设置过邀请人");
			}
			user.addProperty("inviter", inviter.get("uid").getAsString());
			user.addProperty("invite_time", Store.now());
			return ok(null, "邀请人设置成功");
		});
		Backend.page("server.example/notices", req -> Backend.Raw.html(
				"<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3>"
						+ "<p>使用本应用即表示您同意遵守本协议。请妥善保管您的账号和密码。</p></body></html>"));
	}

	/** The user as the app's User entity reads it (no password). */
	static JsonObject profile(JsonObject user) {
		JsonObject d = new JsonObject();
		for (String field : new String[] { "uid", "realname", "nickname", "sex", "age", "address", "time_lastupdate" }) {
			d.addProperty(field, Store.str(user, field));
		}
		return d;
	}

	private static String checkCaptcha(Backend.Req req) {
		if (!req.get("phone").matches("1\\d{10}")) {
			return "请输入正确的手机号";
		}
		if (req.session.captcha == null || !req.session.captcha.equalsIgnoreCase(req.get("captcha_code"))) {
			return "图片验证码错误";
		}
		req.session.captcha = null;
		return null;
	}

	private static JsonObject sendSms(String phone) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		synchronized (SMS) {
			SMS.put(phone, code);
		}
		Backend.log("SMS to " + phone + ": 您的验证码是 " + code);
		return ok(null, "验证码已发送");
	}

	private static boolean checkSms(String phone, String code) {
		synchronized (SMS) {
			return code.equals(SMS.get(phone));
		}
	}

	/** Draws the code as seven-segment digits, dark on light, with no font needed. */
	static BufferedImage captchaImage(String code) {
		final int[] segments = { 0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f };
		BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 100; x++) {
				image.setRGB(x, y, 0xf0f0e0);
			}
		}
		for (int d = 0; d < code.length(); d++) {
			int bits = segments[code.charAt(d) - '0'];
			int left = 8 + d * 23, top = 6;
			// a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle
			int[][] bars = { { 0, 0, 12, 2 }, { 11, 0, 2, 14 }, { 11, 14, 2, 14 }, { 0, 26, 12, 2 },
					{ 0, 14, 2, 14 }, { 0, 0, 2, 14 }, { 0, 13, 12, 2 } };
			for (int s = 0; s < 7; s++) {
				if ((bits & (1 << s)) != 0) {
					for (int y = 0; y < bars[s][3]; y++) {
						for (int x = 0; x < bars[s][2]; x++) {
							image.setRGB(left + bars[s][0] + x, top + bars[s][1] + y, 0x203080);
						}
					}
				}
			}
		}
		return image;
	}
}
