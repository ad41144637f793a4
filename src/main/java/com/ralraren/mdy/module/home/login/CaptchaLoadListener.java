package com.ralraren.mdy.module.home.login;

import android.os.Handler;

import com.android.volley.toolbox.ImageLoader;

final class CaptchaLoadListener implements ImageLoader.OnLoadImageCompleteListener {
   final RegisterMobileFragment fragment;

   CaptchaLoadListener(RegisterMobileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void loadComplete() {
      (new Handler()).postDelayed(new ClearCaptchaAnimationTask(this), 1500L);
   }
}
