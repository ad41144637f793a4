/*
 * Runs app-wide start-up work from a lazily created singleton. init stores the context and copies
 * the share image on a background thread. It also starts the update check and feedback sync, then
 * requests the category list using the uptime saved by the last CategorySetCallback. autoLogin
 * resends the saved user's credentials, and UserLoginCallback saves the resulting session.
 */
package com.ralraren.mdy.module.home;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.CategorySet;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.prefs.PreferenceHelper;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public final class HomeInitializer {

	private static HomeInitializer instance = null;

	private HomeInitializer() {
	}

	public static HomeInitializer getInstance() {
		if (null == instance) {
			instance = new HomeInitializer();
		}
		return instance;
	}

	Context context;

	/**
	 * Does nothing unless the saved user passes SessionManager.isUserValid. The stored username
	 * and password go into the login request.
	 */
	public final void autoLogin() {
		User user = SessionManager.getInstance().getSavedUser();
		if (SessionManager.isUserValid(user)) {
			RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildLoginRequest(user.username, user.password), new UserLoginCallback(this, user));
		}
	}

	public final void init(Context context) {
		// The context must be assigned before the copy thread starts, because ShareImageCopyTask
		// reads this field from that thread.
		this.context = context;

		new Thread(new ShareImageCopyTask(this)).start();
		
		// 友盟自动更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(context);
		// 同步在线反馈
		FeedbackAgent agent = new FeedbackAgent(context);
		agent.sync();
		// 更新分类
		CategorySet category = PreferenceHelper.getInstance().getObject(CategorySet.class, "update_category");
		// Falls back to an empty uptime when nothing is saved or the saved uptime is empty, so the
		// query ends in "uptime=".
		String uptime = category != null && !TextUtils.isEmpty(category.uptime) ? category.uptime : "";
		RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/mtuan/list_class.r?uptime=" + uptime, false)), new CategorySetCallback(this));
	}

}
