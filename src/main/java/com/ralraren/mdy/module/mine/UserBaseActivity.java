/*
 * Lets the saved user edit their real name, nickname and gender. One TextWatcher on both inputs
 * drives updateSubmitState, so submit is enabled only while both fields contain text. onCreate
 * fills the form from the saved user. A submit with a nickname longer than 10 characters, or with
 * no changes, only shows a toast; any other submit sends a profile request answered by
 * UserBaseSaveCallback.
 */
package com.ralraren.mdy.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.BaseActivity;

public class UserBaseActivity extends BaseActivity {
	EditText realNameInput, nickNameInput;
	RadioGroup genderGroup;
	RadioButton femaleRadio, maleRadio;
	TextView submitText;
	ClickableLayout submitLayout;

	User currentUser;

	TextWatcher textWatcher = new UserBaseTextWatcher(this);

	// 两个输入框都有内容时才允许提交
	void updateSubmitState() {
		// Only emptiness is checked, so a field holding only spaces still counts as filled.
		if (!TextUtils.isEmpty(realNameInput.getText().toString())
				&& !TextUtils.isEmpty(nickNameInput.getText().toString())) {
			submitLayout.setClickEnabled(true);
			submitText.setBackgroundResource(R.drawable.btn_submit_enabled);
			submitText.setTextColor(getResources().getColor(R.color.submit_text_enabled));
		} else {
			submitLayout.setClickEnabled(false);
			submitText.setBackgroundResource(R.drawable.btn_submit_disabled);
			submitText.setTextColor(getResources().getColor(R.color.submit_text_disabled));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_base);

		getTitlebar().setTitle(R.string.title_base);

		realNameInput = (EditText) findViewById(R.id.real_name_input);
		nickNameInput = (EditText) findViewById(R.id.nick_name_input);
		genderGroup = (RadioGroup) findViewById(R.id.gender_group);
		femaleRadio = (RadioButton) findViewById(R.id.female_radio);
		maleRadio = (RadioButton) findViewById(R.id.male_radio);
		submitText = (TextView) findViewById(R.id.submit_text);
		submitLayout = (ClickableLayout) findViewById(R.id.submit_layout);

		// The watchers are attached before the setText calls below, so filling the form also goes
		// through the watcher.
		realNameInput.addTextChangedListener(textWatcher);
		nickNameInput.addTextChangedListener(textWatcher);

		// Submit starts disabled so that an untouched empty form cannot be sent.
		submitLayout.setClickEnabled(false);

		currentUser = SessionManager.getInstance().getSavedUser();
		if (TextUtils.isEmpty(currentUser.realname)) {
			// user never set realname
		} else {
			realNameInput.setText(currentUser.realname);
			realNameInput.setSelection(currentUser.realname.length());
		}
		nickNameInput.setText(currentUser.nickname);

		// Any user for whom isMale is false, including one with an unknown sex, gets the female
		// radio checked.
		if (currentUser.isMale()) {
			maleRadio.setChecked(true);
		} else {
			femaleRadio.setChecked(true);
		}

	}

	public void UserBaseClick(View v) {
		switch (v.getId()) {
		case R.id.submit_layout:
			final String realname = realNameInput.getText().toString();
			final String nickname = nickNameInput.getText().toString();

			// Sex is kept as the string "0" or "1" so it can be compared directly with
			// currentUser.sex below.
			String sex = "0";// 0代表女士
			if (maleRadio.isChecked()) {
				sex = "1";// 1代表男士
			}

			// Length counts chars: a 10-character nickname passes, and an 11-character one shows
			// the toast and stops.
			if (nickname.length() > 10) {
				showToast(R.string.hint_nick_name_long);
				break;
			}

			// If the saved real name is null, even an empty input is not equal to it, so this
			// check does not stop the request.
			if (realname.equals(currentUser.realname)
					&& nickname.equals(currentUser.nickname)
					&& sex.equals(currentUser.sex)) {
				showToast(R.string.hint_unchnaged);
				break;
			}

			// currentUser is not updated here; handling the result is left to
			// UserBaseSaveCallback.
			RestClient.getInstance().requestJson(
					ApiRequestFactory.getInstance().buildProfileRequest(realname, nickname, sex),
					new UserBaseSaveCallback(this));
			break;
		}
	}

}
