/*
 * Lets a user claim a shop by submitting a contact name and phone number. The shop arrives as a
 * serialized ShopDetail in the intent, and ClaimTextWatcher gates the submit button on both fields
 * being filled. ShopClaimClick sends the request, and ClaimSubmitCallback handles the reply.
 */
package com.ralraren.mdy.module.shop;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.ShopDetail;
import com.ralraren.mdy.module.main.BaseActivity;

public class ShopClaimActivity extends BaseActivity {
	TextWatcher textWatcher = new ClaimTextWatcher(this);
	TextView shopNameView;
	EditText nameInput;
	EditText phoneInput;
	ImageView submitButton;
	
	ShopDetail shopDetail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_claim);
		getTitlebar().setTitle(R.string.claim);
		
		shopNameView = (TextView) findViewById(R.id.shopname);
		nameInput = (EditText) findViewById(R.id.name);
		phoneInput = (EditText) findViewById(R.id.phone);
		submitButton = (ImageView) findViewById(R.id.submit);

		shopDetail = (ShopDetail) getIntent().getSerializableExtra("intent_entity");
		// Without a shop there is nothing to claim, so the screen toasts and closes; the text
		// listeners are attached only when a shop is present.
		if (shopDetail == null) {
			showToast(R.string.invalid_shopinfo);
			finish();
		} else {
			shopNameView.setText(shopDetail.shopname);
			// Starts unclickable until both fields hold text.
			submitButton.setClickable(false);
			nameInput.addTextChangedListener(textWatcher);
			phoneInput.addTextChangedListener(textWatcher);
		}
	}
	
    public void ShopClaimClick(View v) {
        switch (v.getId()) {
			case R.id.submit:
				RestClient client = RestClient.getInstance();
				ApiRequestFactory.getInstance();
				// Name and phone are URL-encoded before being appended as query parameters, so "A
				// B", for example, is sent as "A%20B".
				client.requestJson(
						new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/user/shop_auth.r", true)
								+ "&shopid=" + shopDetail.id
								+ "&cname=" + Uri.encode(nameInput.getText().toString())
								+ "&phone=" + Uri.encode(phoneInput.getText().toString())), new ClaimSubmitCallback(this));
				break;
			default:
				break;
		}
    }
}
