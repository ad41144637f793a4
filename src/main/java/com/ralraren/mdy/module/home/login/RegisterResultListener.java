/*
 * Handles the server's reply to the verify page's final request. On success in register mode, the
 * returned user gets the typed phone and password and is saved, auto-login starts and the
 * complete-profile dialog is offered. In the other mode, a saved login for the same phone gets the
 * new password and the activity finishes. The server's message is shown as a toast in every case.
 */
package com.ralraren.mdy.module.home.login;

import android.app.Activity;
import android.widget.Toast;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.home.HomeInitializer;

final class RegisterResultListener extends ResultCallback<User> {

   private final RegisterActivity activity;
   private final String phone;
   private final String password;
   final RegisterVerifyFragment fragment;

   RegisterResultListener(RegisterVerifyFragment fragment, RegisterActivity activity, String phone, String password)
   {
      super();
      this.fragment = fragment;
      this.activity = activity;
      this.phone = phone;
      this.password = password;
   }

   @Override
   public final void onComplete(User user) {
      // On failure nothing is saved and the activity stays open, so the user can correct the
      // input.
      if (user.success()) {
         if (activity.isRegisterMode()) {
            User u = user.d;
            u.setUserNameAndPsd(phone, password);
            SessionManager.getInstance().saveUser(u);
            HomeInitializer.getInstance().autoLogin();
            fragment.getActivity().setResult(Activity.RESULT_OK);
            if (activity.isRegisterMode()) {
               fragment.showCompleteInfoDialog();
            } else {
               activity.finish();
            }
         } else {
            // the saved login keeps working with the new password
            User saved = SessionManager.getInstance().getSavedUser();
            // A saved login for another phone, or no saved login at all, is left untouched.
            if (saved != null && phone.equals(saved.username)) {
               saved.setUserNameAndPsd(phone, password);
               SessionManager.getInstance().saveUser(saved);
            }
            activity.finish();
         }
      }

      Toast.makeText(fragment.getActivity(), user.message(), Toast.LENGTH_SHORT).show();
   }

}
