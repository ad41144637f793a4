/*
 * Settings screen built from lists of UserSetEntity rows. The cache list and the "more" list are
 * always shown; the account list and logout row appear only when the saved user has a uid. Each
 * list passes its taps to its own listener object that holds this activity, and every row carries
 * one of the ITEM_* ids (or the literal 101) as its first constructor argument. A successful 1015
 * result rebuilds the account rows, and any 1014 result closes the screen.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.CommonUtils;
import com.ralraren.mdy.common.util.VersionInfo;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.entities.UserSetEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {
	/**
	 * The value 101 is also used, written as a literal, as the id of the bind row in onCreate.
	 */
	private final int REQUEST_LOGIN = 101;

	private final int ITEM_CLEAR_CACHE = 102;
	private final int ITEM_BUSINESS = 103;
	private final int ITEM_ABOUT = 104;
	private final int ITEM_UPDATE = 105;
	private final int ITEM_FEEDBACK = 106;

	/**
	 * The account row ids start at 111, which keeps them apart from the 102–106 ids of the other
	 * two lists.
	 */
	private final int ITEM_NICKNAME = 111;
	private final int ITEM_PASSWORD = 112;
	private final int ITEM_PHONE = 113;
	private final int ITEM_RECOMMEND = 114;

	CustomListView cacheList;
	ArrayList<UserSetEntity> cacheItems;

	CustomListView moreList;
	ArrayList<UserSetEntity> moreItems;

	LinearLayout accountPanel;
	CustomListView accountList;
	ArrayList<UserSetEntity> accountItems;

	ClickableLayout logoutLayout;

	/**
	 * These listeners are created at field initialisation with this, before onCreate, and are
	 * attached to the lists only after the adapters are set.
	 */
	AdapterView.OnItemClickListener cacheItemClick = new SettingBindClickListener(this);
	AdapterView.OnItemClickListener moreItemClick = new SystemMenuClickListener(this);
	AdapterView.OnItemClickListener accountItemClick = new AccountMenuClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK reloads the account rows; a cancelled result keeps the rows already
		// shown.
		if (requestCode == 1015) {
			if (resultCode == RESULT_OK) {
				loadAccountItems();
			}
		}
		// This closes the screen for any result code.
		if (requestCode == 1014) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting);

		getTitlebar().setTitle(R.string.title_setting);

		cacheItems = new ArrayList<UserSetEntity>();
		cacheItems.add(new UserSetEntity(101, R.drawable.ic_bind, "分享绑定"));
		cacheItems.add(new UserSetEntity(ITEM_CLEAR_CACHE, R.drawable.ic_clear,
				"清除缓存"));

		cacheList = (CustomListView) findViewById(R.id.cacheList);
		cacheList.setAdapter(new UserSetAdapter(this, cacheItems));

		moreItems = new ArrayList<UserSetEntity>();
		moreItems.add(new UserSetEntity(ITEM_BUSINESS, R.drawable.ic_business,
				"商户合作"));
		moreItems.add(new UserSetEntity(ITEM_ABOUT, R.drawable.ic_about,
				"关于我们"));
		moreItems.add(new UserSetEntity(ITEM_UPDATE, R.drawable.ic_update,
				"检查更新", "当前版本 " + VersionInfo.getVersionName(this)));
		moreItems.add(new UserSetEntity(ITEM_FEEDBACK, R.drawable.ic_quote,
				"意见反馈"));

		moreList = (CustomListView) findViewById(R.id.moreList);
		moreList.setAdapter(new UserSetAdapter(this, moreItems));

		cacheList.setOnItemClickListener(cacheItemClick);
		moreList.setOnItemClickListener(moreItemClick);

		logoutLayout = (ClickableLayout) findViewById(R.id.logout_layout);
		accountPanel = (LinearLayout) findViewById(R.id.account_panel);

		User user = SessionManager.getInstance().getSavedUser();
		// The uid check decides whether the account panel and the logout row are shown, and from
		// here loadAccountItems runs only after it passes.
		if (SessionManager.hasUid(user)) {
			logoutLayout.setVisibility(View.VISIBLE);

			accountPanel.setVisibility(View.VISIBLE);
			loadAccountItems();
		} else {
			logoutLayout.setVisibility(View.GONE);
			accountPanel.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Reads the saved user again and installs a new adapter on every call, so edits made on other
	 * screens appear after onActivityResult calls it.
	 */
	private void loadAccountItems(){
		// load account items
		accountItems = new ArrayList<UserSetEntity>();
		User user = SessionManager.getInstance().getSavedUser();
		String nickname = null;
		// TextUtils.isEmpty covers both a null and an empty nickname, and either shows the
		// placeholder text.
		if (TextUtils.isEmpty(user.nickname)) {
			nickname = "未设置";
		} else {
			nickname = user.nickname;
		}
		// The row icon depends on isMale; any user who is not male gets the other icon.
		accountItems.add(new UserSetEntity(ITEM_NICKNAME,
				user.isMale() ? R.drawable.ic_master : R.drawable.ic_mistress,
				nickname));
		accountItems.add(new UserSetEntity(ITEM_PASSWORD,
				R.drawable.ic_setting_password, "修改密码"));
		// The username is passed through CommonUtils.maskPhone and placed after the bound-phone
		// label.
		String phoneDetail = "已绑定手机号  " + CommonUtils.maskPhone(user.username);

		accountItems.add(new UserSetEntity(ITEM_PHONE, R.drawable.ic_phone,
				phoneDetail));
		accountItems.add(new UserSetEntity(ITEM_RECOMMEND,
				R.drawable.ic_setting_recommend, "推荐人管理"));

		accountList = (CustomListView) findViewById(R.id.accountList);
		accountList.setAdapter(new UserSetAdapter(this, accountItems));
		accountList.setOnItemClickListener(accountItemClick);
	}

	/**
	 * Only the logout row is handled; clicks from any other view id do nothing.
	 */
	public void SettingClick(View view) {
		switch (view.getId()) {
		case R.id.logout_layout:
			SessionManager.getInstance().showLogoutDialog(this);
			break;
		}
	}
}
