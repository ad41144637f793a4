/*
 * Drives the account flows through the app's own screens with AppDriver, then checks the outcome
 * in two places: the server rows read back through Store, and the user kept by SessionManager.
 * Every test begins with start or startAsKnownUser, which resets the backend, so no test sees
 * server data another test wrote. Captcha and SMS codes are read back through AccountApi, the way
 * a user would read them off the screen or phone. Requests run off the main thread, so each step
 * that reaches the server is paced by waiting for a toast or for a started activity.
 */
package com.ralraren.mdy;

import static com.ralraren.mdy.AppDriver.confirmDialog;
import static com.ralraren.mdy.AppDriver.fetch;
import static com.ralraren.mdy.AppDriver.next;
import static com.ralraren.mdy.AppDriver.tap;
import static com.ralraren.mdy.AppDriver.tapRow;
import static com.ralraren.mdy.AppDriver.text;
import static com.ralraren.mdy.AppDriver.type;
import static com.ralraren.mdy.AppDriver.waitToast;
import static com.ralraren.mdy.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.home.login.LoginActivity;
import com.ralraren.mdy.module.home.login.ModifyPsdActivity;
import com.ralraren.mdy.module.home.login.RegisterActivity;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.module.main.webview.WebViewActivity;
import com.ralraren.mdy.module.mine.SettingActivity;
import com.ralraren.mdy.module.mine.SignNewActivity;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AccountApi;
import backend.Backend;
import backend.Store;

/** Silent re-login at start, log in, register, reset a password, change it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Returns the account row the server holds for that phone; the failed-registration test
	 * expects null when no row was created.
	 */
	private static JsonObject serverUser(String phone) {
		return Store.find("users", "phone", phone);
	}

	/** The code on the captcha picture the register screen fetched, as its user reads it. */
	private static String captcha() {
		// A one-element array lets the lambda hand the code out, because a lambda can only capture
		// effectively final locals.
		String[] code = new String[1];
		// The captcha belongs to the session cookie that the register screen's captcha request
		// set, so this polls until that cookie exists; the cast relies on the default
		// CookieHandler being a CookieManager.
		waitUntil("captcha", () -> {
			for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().get(URI.create("http://api.backend.example"))) {
				// Only the MDYSESSID cookie names the session whose captcha AccountApi looks up;
				// other cookies are skipped.
				if (cookie.getName().equals("MDYSESSID")) {
					code[0] = AccountApi.captcha(cookie.getValue());
				}
			}
			// Polling goes on while the cookie is missing or AccountApi has no code yet; waitUntil
			// fails the test after its time limit.
			return code[0] != null;
		});
		return code[0];
	}

	/** From the app's start, not logged in: the mine tab's sign-in row asks for a login first. */
	private static LoginActivity openLogin(HomeActivity home) {
		// The mine tab has to be shown first, because tap asserts that the target row is visible.
		tap(home.mineTab);
		tap(home, R.id.ll_mine_sign);
		// Without a saved uid, the sign-in row starts LoginActivity instead of the sign-in screen;
		// next fails if any other activity was started.
		return next(home, LoginActivity.class);
	}

	@Test
	public void startLogsTheSavedUserInAgainSilentlyAndAWrongSavedPasswordEndsAtTheLoginScreen() throws Exception {
		// startAsKnownUser already asserts that the silent re-login worked; these checks show the
		// saved user was filled in from the server's answer, not just from the phone and password
		// saved before start.
		AppDriver.startAsKnownUser();
		User saved = SessionManager.getInstance().getSavedUser();
		assertEquals("1", saved.uid);
		assertEquals("张明", saved.realname);
		assertEquals("13800000001", saved.username);

		// A saved user whose password the server refuses: on restart the uid must stay unset, no
		// toast may appear, and the login screen opens with the saved phone filled in.
		User stale = new User();
		stale.setUserNameAndPsd("13800000002", "654321");
		SessionManager.getInstance().saveUser(stale);
		LoginActivity login = next(AppDriver.start(), LoginActivity.class);
		assertFalse(SessionManager.hasUid(SessionManager.getInstance().getSavedUser()));
		assertNull(AppDriver.lastToast());
		assertEquals("13800000002", text(login, R.id.username_input));
	}

	@Test
	public void aJobThatNeedsALoginOpensTheLoginScreenWhichLogsInWithPhoneAndPassword() throws Exception {
		LoginActivity login = openLogin(AppDriver.start());
		type(login, R.id.username_input, "13800000001");
		type(login, R.id.password_input, "123456");
		tap(login, R.id.login_button);
		// The login answer arrives asynchronously, so its toast is awaited rather than read at
		// once.
		waitToast(login.getString(R.string.login_success));
		// LoginActivity finishes with RESULT_OK, so the screen that asked for the login can carry
		// on.
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		User saved = SessionManager.getInstance().getSavedUser();
		assertEquals("1", saved.uid);
		// The nickname is not typed here; it can only have come from the server's login answer.
		assertEquals("小明", saved.nickname);
	}

	@Test
	public void loginRefusesABadPhoneAShortPasswordAndAWrongOne() throws Exception {
		LoginActivity login = openLogin(AppDriver.start());
		// A seven-digit phone fails the local check before any request, so lastToast can be read
		// at once without waiting.
		type(login, R.id.username_input, "1380000");
		type(login, R.id.password_input, "123456");
		tap(login, R.id.login_button);
		assertEquals(login.getString(R.string.mobile_not_valid), AppDriver.lastToast());
		type(login, R.id.username_input, "13800000001");
		// A three-character password is also refused locally.
		type(login, R.id.password_input, "123");
		tap(login, R.id.login_button);
		assertEquals(login.getString(R.string.password_wrong), AppDriver.lastToast());
		// A well-formed but wrong password reaches the server; its error toast has to be awaited,
		// and the screen stays open with no uid saved.
		type(login, R.id.password_input, "1234567");
		tap(login, R.id.login_button);
		waitToast("密码错误");
		assertFalse(login.isFinishing());
		assertFalse(SessionManager.hasUid(SessionManager.getInstance().getSavedUser()));
	}

	@Test
	public void whenTheServerNoLongerKnowsTheSessionTheLoginScreenOpens() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		// Resetting after the login drops the server's session while the app still holds its saved
		// uid, so the next call that needs a login gets a session error.
		Backend.reset();
		tap(home.mineTab);
		// With a uid saved, the same row opens SignNewActivity, not the login screen.
		tap(home, R.id.ll_mine_sign);
		SignNewActivity sign = next(home, SignNewActivity.class);
		tap(sign, R.id.sign);
		Intent[] started = new Intent[1];
		// Polls the application-wide queue of started activities for the login screen that the
		// session error causes.
		waitUntil("login screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
	}

	@Test
	public void registerInThreeStepsWithCaptchaSmsCodeAndProfile() throws Exception {
		LoginActivity login = openLogin(AppDriver.start());
		// RegisterActivity keeps its steps in a pager: 0 for phone and captcha, 1 for SMS code and
		// passwords, 2 for the profile.
		tap(login, R.id.new_register);
		RegisterActivity register = next(login, RegisterActivity.class);
		type(register, R.id.register_mobile_edit, "13900000009");
		type(register, R.id.captcha_edit, captcha());
		// Ticks the agreement box; without it step 0 refuses to go on, as the next test shows.
		register.findViewById(R.id.register_agreement).performClick();
		tap(register, R.id.mobile_operation_layout);
		waitToast("验证码已发送");
		assertEquals(1, register.pager.getCurrentItem());

		// Lets the SMS request finish on the server before AccountApi reads the code sent to that
		// phone.
		AppDriver.idle();
		type(register, R.id.sms_code_edit, AccountApi.sms("13900000009"));
		// The password contains + and &; the server digest later has to equal Backend.digest of
		// the same string, so these characters must reach the server unchanged.
		type(register, R.id.register_password_edit, "ab+cd&12");
		type(register, R.id.register_password_edit2, "ab+cd&12");
		tap(register, R.id.verify_operation_layout);
		waitToast("注册成功");
		// The success dialog must be confirmed before the pager moves on to the profile step.
		confirmDialog();
		assertEquals(2, register.pager.getCurrentItem());

		type(register, R.id.realname_input, "王刚");
		type(register, R.id.nickname_input, "刚子");
		register.findViewById(R.id.male_button).performClick();
		// Ticking the invite box precedes typing the inviter's phone; that phone is the seeded
		// account with uid 1, which later shows up as the inviter.
		register.findViewById(R.id.invite_checkbox).performClick();
		type(register, R.id.invite_input, "13800000001");
		tap(register, R.id.confirm_button);
		waitToast(register.getString(R.string.register_complete));
		assertTrue(register.isFinishing());
		// Robolectric does not pass activity results back on its own, so the register screen's
		// result code is handed to the login screen by hand; the login screen then finishes too.
		shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, shadowOf(register).getResultCode(), null);
		assertTrue(login.isFinishing());

		JsonObject user = serverUser("13900000009");
		// The server keeps a digest of the password, never the typed text.
		assertEquals(Backend.digest("ab+cd&12"), user.get("password").getAsString());
		assertEquals("王刚", user.get("realname").getAsString());
		assertEquals("刚子", user.get("nickname").getAsString());
		// The male button is stored as sex "1".
		assertEquals("1", user.get("sex").getAsString());
		assertEquals("1", user.get("inviter").getAsString());
		User saved = SessionManager.getInstance().getSavedUser();
		assertEquals(user.get("uid").getAsString(), saved.uid);
		assertEquals("刚子", saved.nickname);
	}

	@Test
	public void registerStepsShowTheAgreementAndRefuseAMissingAgreementAWrongCaptchaOrSmsCodeAndMismatchedPasswords() throws Exception {
		LoginActivity login = openLogin(AppDriver.start());
		tap(login, R.id.new_register);
		RegisterActivity register = next(login, RegisterActivity.class);
		// The captcha is read once and used again for the second attempt, because both attempts
		// share one session.
		String captcha = captcha();
		type(register, R.id.register_mobile_edit, "13900000009");
		type(register, R.id.captcha_edit, captcha);
		tap(register, R.id.mobile_operation_layout);
		// A missing agreement is refused locally, so the toast is read without waiting.
		assertEquals(register.getString(R.string.please_agree_agreement), AppDriver.lastToast());
		tap(register, R.id.notices);
		WebViewActivity agreement = next(register, WebViewActivity.class);
		// Robolectric does not load pages in a WebView; its shadow records the URL, and fetch then
		// reads that page from the server.
		String url = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("http://server.example/notices", url);
		assertTrue(fetch(url).contains("用户协议"));
		register.findViewById(R.id.register_agreement).performClick();
		// Picks a code that must differ from the real one: a real "0000" gives "1111", any other
		// code gives "0000".
		type(register, R.id.captcha_edit, captcha.equals("0000") ? "1111" : "0000");
		tap(register, R.id.mobile_operation_layout);
		waitToast("图片验证码错误");
		// A wrong captcha keeps the pager on step 0.
		assertEquals(0, register.pager.getCurrentItem());

		type(register, R.id.captcha_edit, captcha);
		tap(register, R.id.mobile_operation_layout);
		waitToast("验证码已发送");
		AppDriver.idle();
		type(register, R.id.sms_code_edit, AccountApi.sms("13900000009"));
		type(register, R.id.register_password_edit, "abcd12");
		type(register, R.id.register_password_edit2, "abcd13");
		tap(register, R.id.verify_operation_layout);
		// Different passwords are caught locally, before any request.
		assertEquals(register.getString(R.string.different_passwords), AppDriver.lastToast());
		// The prefix makes the SMS code wrong while the passwords now match, so the server's check
		// is what fails and no account is created.
		type(register, R.id.sms_code_edit, "x" + AccountApi.sms("13900000009"));
		type(register, R.id.register_password_edit2, "abcd12");
		tap(register, R.id.verify_operation_layout);
		waitToast("短信验证码错误");
		assertNull(serverUser("13900000009"));
	}

	@Test
	public void resetAForgottenPasswordBySmsCodeThenLogInWithTheNewOne() throws Exception {
		LoginActivity login = openLogin(AppDriver.start());
		// The forgotten-password link opens RegisterActivity as well, and its first step asks for
		// no agreement tick.
		tap(login, R.id.forget_password);
		RegisterActivity reset = next(login, RegisterActivity.class);
		type(reset, R.id.register_mobile_edit, "13800000002");
		type(reset, R.id.captcha_edit, captcha());
		tap(reset, R.id.mobile_operation_layout);
		waitToast("验证码已发送");
		AppDriver.idle();
		type(reset, R.id.sms_code_edit, AccountApi.sms("13800000002"));
		type(reset, R.id.register_password_edit, "new#pass");
		type(reset, R.id.register_password_edit2, "new#pass");
		tap(reset, R.id.verify_operation_layout);
		waitToast("密码已重置，请重新登录");
		// The reset screen finishes, and the test carries on in the login screen that is still
		// open beneath it.
		assertTrue(reset.isFinishing());
		assertEquals(Backend.digest("new#pass"), serverUser("13800000002").get("password").getAsString());

		type(login, R.id.username_input, "13800000002");
		type(login, R.id.password_input, "new#pass");
		tap(login, R.id.login_button);
		waitToast(login.getString(R.string.login_success));
		assertEquals("2", SessionManager.getInstance().getSavedUser().uid);
	}

	@Test
	public void changePasswordFromSettingsRefusesAMismatchOrAWrongOldOne() throws Exception {
		HomeActivity home = AppDriver.startAsKnownUser();
		tap(home.mineTab);
		tap(home, R.id.btn_more);
		SettingActivity settings = next(home, SettingActivity.class);
		// Row 1 of the account list opens the change-password screen.
		tapRow((ListView) settings.findViewById(R.id.accountList), 1);
		ModifyPsdActivity modify = next(settings, ModifyPsdActivity.class);

		type(modify, R.id.old_password_input, "123456");
		type(modify, R.id.new_password_input, "abcdef");
		type(modify, R.id.confirm_password_input, "abcdeg");
		tap(modify, R.id.modify_button);
		// Different new passwords are refused locally, so lastToast can be read at once.
		assertEquals(modify.getString(R.string.both_passwords_not_match), AppDriver.lastToast());
		// Matching new passwords with a wrong old one reach the server, which refuses them and
		// leaves the stored digest unchanged.
		type(modify, R.id.old_password_input, "1234567");
		type(modify, R.id.confirm_password_input, "abcdef");
		tap(modify, R.id.modify_button);
		waitToast("原密码错误");
		assertFalse(modify.isFinishing());
		assertEquals(Backend.digest("123456"), serverUser("13800000001").get("password").getAsString());

		type(modify, R.id.old_password_input, "123456");
		tap(modify, R.id.modify_button);
		waitToast("密码修改成功");
		assertTrue(modify.isFinishing());
		assertEquals(Backend.digest("abcdef"), serverUser("13800000001").get("password").getAsString());
		// The saved user takes the new plain password, which the silent re-login at the next start
		// sends.
		assertEquals("abcdef", SessionManager.getInstance().getSavedUser().password);
	}
}
