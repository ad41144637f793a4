/*
 * Enables the claim submit button only while both the name and phone fields hold text.
 */
package com.ralraren.mdy.module.shop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralraren.mdy.R;

final class ClaimTextWatcher implements TextWatcher {
	final ShopClaimActivity activity;
	
	ClaimTextWatcher(ShopClaimActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) { }

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	/**
	 * One instance watches both fields, so every keystroke in either field rechecks both; an empty
	 * field switches the button back to unclickable with the disabled image.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!TextUtils.isEmpty(activity.nameInput.getText().toString()) && !TextUtils.isEmpty(activity.phoneInput.getText().toString())) {
			activity.submitButton.setClickable(true);
			activity.submitButton.setImageResource(R.drawable.btn_orange_down);
		} else {
			activity.submitButton.setClickable(false);
			activity.submitButton.setImageResource(R.drawable.btn_orange_disable);
		}
	}
}
