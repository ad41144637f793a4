/*
 * Sign-in prompt with two buttons. Close finishes the screen. Sign sends a request to the
 * /user/sign.r URL built by ApiRequestFactory with mood=0 appended, and SignResultCallback, which
 * holds this activity, handles the response.
 */
package com.ralraren.mdy.module.mine;

import android.os.Bundle;
import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

public class SignNewActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_new);
	}

	public void SignNewClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		case R.id.sign:
			RestClient.getInstance().requestJson(
					new RestEntity(
							0,
							ApiRequestFactory.getInstance().buildUrl("/user/sign.r",
									true) + "&mood=0"),
					new SignResultCallback(this));
			break;
		}
	}

}
