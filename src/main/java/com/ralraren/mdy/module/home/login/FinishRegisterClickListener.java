/*
 * Handles the dialog choice to skip completing the profile: the dialog is dismissed first, and
 * then the register activity is finished.
 */
package com.ralraren.mdy.module.home.login;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class FinishRegisterClickListener implements View.OnClickListener {

   final RegisterVerifyFragment fragment;

   FinishRegisterClickListener(RegisterVerifyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      DialogUtils.dismissCustomDialog();
      ((RegisterActivity) fragment.getActivity()).finish();
   }
}
