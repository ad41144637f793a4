/*
 * Shows who invited the user and whom the user has invited, and lets a user with no inviter submit
 * an inviter's phone number. onCreate binds the views, shows a progress dialog and requests
 * /user/my_invite.r, whose response goes to RecommendParentCallback. showRecommendInfo fills the
 * views from a RecommendParent. The submit click checks the number as a phone and sends it through
 * buildInviteRequest, and RecommendSubmitCallback handles the response.
 */
package com.ralraren.mdy.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.PhoneValidator;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.RecommendMyInvite;
import com.ralraren.mdy.entities.RecommendParent;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

public class UserRecommendActivity extends BaseActivity {

	LinearLayout inviteSection;

	LinearLayout noInviterLayout;
	LinearLayout inviterLayout;
	TextView inviterPhone;

	LinearLayout myInvitesLayout;
	TextView noInvitesText;

	EditText codeInput;
	ClickableLayout submitLayout;
	TextView submitText;

	TextWatcher textWatcher = new UserRecommendTextWatcher(this);

	// 输入框有内容时才允许提交
	void updateSubmitState() {
		// This only checks for emptiness; the phone format is checked later, in RegisterInfoClick.
		if (!TextUtils.isEmpty(codeInput.getText().toString())) {
			submitLayout.setClickEnabled(true);
			submitText.setBackgroundResource(R.drawable.btn_submit_enabled);
			submitText.setTextColor(getResources().getColor(R.color.submit_text_enabled));
		} else {
			submitLayout.setClickEnabled(false);
			submitText.setBackgroundResource(R.drawable.btn_submit_disabled);
			submitText.setTextColor(getResources().getColor(R.color.submit_text_disabled));
		}
	}

	// 显示推荐人及我推荐的用户列表
	void showRecommendInfo(RecommendParent parent) {
		// The invite section is revealed only once a RecommendParent is shown.
		inviteSection.setVisibility(View.VISIBLE);
		if (parent.haveInviteMe()) {
			noInviterLayout.setVisibility(View.GONE);
			inviterLayout.setVisibility(View.VISIBLE);
			inviterPhone.setText(parent.invite_me.iphone);
		} else {
			noInviterLayout.setVisibility(View.VISIBLE);
			inviterLayout.setVisibility(View.GONE);
			// The watcher is attached only in the no-inviter branch, so the submit state follows
			// the input only when a code can be entered. Submit starts disabled.
			submitLayout.setClickEnabled(false);
			codeInput.addTextChangedListener(textWatcher);
		}
		// When there are no invites, the no-invites text and the invite list keep their layout
		// visibility.
		if (parent.haveMyInvite()) {
			noInvitesText.setVisibility(View.GONE);
			myInvitesLayout.setVisibility(View.VISIBLE);
			int size = parent.my_invite.size();
			for (int i = 0; i < size; i++) {
				RecommendMyInvite invite = parent.my_invite.get(i);
				// Inflating with a null parent means the row's root layout parameters from XML are
				// not applied when it is added below.
				View itemView = getLayoutInflater().inflate(R.layout.item_my_invite, null);
				TextView indexText = (TextView) itemView.findViewById(R.id.invite_index);
				TextView phoneText = (TextView) itemView.findViewById(R.id.invite_user_phone);
				TextView timeText = (TextView) itemView.findViewById(R.id.invite_time);
				// The numbering is 1-based: the first invite shows "1", the third shows "3".
				indexText.setText(String.valueOf(i + 1));
				phoneText.setText(invite.uphone);
				timeText.setText(TimeFormatter.formatTimestamp(invite.itime, 101));
				myInvitesLayout.addView(itemView);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_recommend);
		getTitlebar().setTitle(R.string.title_recommend);

		inviteSection = (LinearLayout) findViewById(R.id.invite_section);

		noInviterLayout = (LinearLayout) findViewById(R.id.no_inviter_layout);
		inviterLayout = (LinearLayout) findViewById(R.id.inviter_layout);
		inviterPhone = (TextView) findViewById(R.id.inviter_phone);

		myInvitesLayout = (LinearLayout) findViewById(R.id.my_invites_layout);
		noInvitesText = (TextView) findViewById(R.id.no_invites_text);

		codeInput = (EditText) findViewById(R.id.code_input);
		submitLayout = (ClickableLayout) findViewById(R.id.recommend_submit_layout);
		submitText = (TextView) findViewById(R.id.recommend_submit_text);

		DialogUtils.showProgressDialog(this);
		RestClient.getInstance().requestJson(
				new RestEntity(Method.GET,
						ApiRequestFactory.getInstance().buildUrl("/user/my_invite.r", true)),
				new RecommendParentCallback(this));

	}

	public void RegisterInfoClick(View v) {
		switch (v.getId()) {
		case R.id.recommend_submit_layout:
			final String code = codeInput.getText().toString();
			// The code must be a valid phone number; an invalid one shows a toast and returns
			// without sending a request.
			if (!PhoneValidator.isValidPhone(code)) {
				showToast(R.string.invalid_phone);
				return;
			}

			RestClient.getInstance().requestJson(
					ApiRequestFactory.getInstance().buildInviteRequest(code),
					new RecommendSubmitCallback(this, code));

			break;
		}
	}

}
