/*
 * Handles the dialog choice to complete the profile: the register pager moves, with smooth
 * scrolling, to page index 2, and then the dialog is dismissed.
 */
package com.ralraren.mdy.module.home.login;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class CompleteInfoClickListener implements View.OnClickListener {

   final RegisterVerifyFragment fragment;

   CompleteInfoClickListener(RegisterVerifyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      ((RegisterActivity) fragment.getActivity()).pager.setCurrentItem(2, true);
      DialogUtils.dismissCustomDialog();
   }
}
