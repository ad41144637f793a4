/*
 * Account settings list with four rows built from the saved user: nickname, password, bound phone
 * and inviter management. Taps go to UserSetItemClickListener. After a RESULT_OK for request 1015,
 * loadItems rebuilds the rows and they are swapped into the existing adapter.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.CommonUtils;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.entities.UserSetEntity;
import com.ralraren.mdy.module.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class UserSetActivity extends BaseActivity {
	private ListView listView;
	UserSetAdapter adapter;
	ArrayList<UserSetEntity> items;

	/**
	 * These ids match the rows' list positions 0–3 only because loadItems adds the rows in this
	 * same order.
	 */
	private final int ITEM_NICKNAME = 0;
	private final int ITEM_PASSWORD = 1;
	private final int ITEM_PHONE = 2;
	private final int ITEM_RECOMMEND = 3;

	/**
	 * Reads the saved user on every call, so a changed nickname or gender icon appears after a
	 * reload.
	 */
	private void loadItems() {
		User user = SessionManager.getInstance().getSavedUser();

		items = new ArrayList<UserSetEntity>();
		String nickname = null;
		// A null or empty nickname shows the placeholder text.
		if (TextUtils.isEmpty(user.nickname)) {
			nickname = "未设置";
		} else {
			nickname = user.nickname;
		}
		UserSetEntity nick = new UserSetEntity(ITEM_NICKNAME,
				user.isMale() ? R.drawable.ic_master : R.drawable.ic_mistress,
				nickname);
		UserSetEntity pass = new UserSetEntity(ITEM_PASSWORD,
				R.drawable.ic_setting_password, "修改密码");

		String phoneDetail = "已绑定手机号  " + CommonUtils.maskPhone(user.username);

		UserSetEntity phone = new UserSetEntity(ITEM_PHONE,
				R.drawable.ic_phone, phoneDetail);
		UserSetEntity recommend = new UserSetEntity(ITEM_RECOMMEND,
				R.drawable.ic_setting_recommend, "推荐人管理");
		items.add(nick);
		items.add(pass);
		items.add(phone);
		items.add(recommend);

	}

	AdapterView.OnItemClickListener itemClickListener = new UserSetItemClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1015) {
			if (resultCode == RESULT_OK) {
				loadItems();
				// loadItems creates a new list, so the adapter's field must point to it before
				// notifying; otherwise the adapter would keep showing the old rows.
				adapter.items = items;
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set);

		// An analytics event is recorded every time this screen is created.
		MobclickAgent.onEvent(this, "mine_setup_enter");

		getTitlebar().setTitle(R.string.title_setting);

		// Items must exist before the adapter is built from them on the next lines.
		loadItems();

		listView = (ListView) findViewById(R.id.listView);
		adapter = new UserSetAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

}
