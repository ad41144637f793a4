/*
 * Keeps the verify page's submit button in step with its SMS code and two password inputs. The
 * single instance watches all three, and each edit re-reads every field, so the button is active
 * only while none of them is empty.
 */
package com.ralraren.mdy.module.home.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralraren.mdy.R;

final class VerifyTextWatcher implements TextWatcher {

   final RegisterVerifyFragment fragment;

   VerifyTextWatcher(RegisterVerifyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // Lengths and matching passwords are not checked here; RegisterVerifyClick does that on
      // submit, so one-character passwords still enable the button.
      if (!TextUtils.isEmpty(fragment.smsCodeInput.getText().toString()) && !TextUtils.isEmpty(fragment.passwordInput.getText().toString()) && !TextUtils.isEmpty(fragment.confirmPasswordInput.getText().toString())) {
         fragment.submitLayout.setClickEnabled(true);
         fragment.submitText.setBackgroundResource(R.drawable.login_button);
         fragment.submitText.setTextColor(fragment.getResources().getColor(R.color.sky_blue));
      } else {
         fragment.submitLayout.setClickEnabled(false);
         fragment.submitText.setBackgroundResource(R.drawable.unactive_login_button);
         fragment.submitText.setTextColor(fragment.getResources().getColor(R.color.waste3));
      }

   }

   @Override
   public final void afterTextChanged(Editable s) {

   }
}
