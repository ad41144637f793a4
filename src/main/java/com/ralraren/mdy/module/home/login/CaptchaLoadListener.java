/*
 * Wraps the captcha's Volley image listener: each result goes to the wrapped listener first. Once
 * a bitmap arrives or loading fails, the loading spinner is stopped 1500 ms later.
 */
package com.ralraren.mdy.module.home.login;

import android.os.Handler;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class CaptchaLoadListener implements ImageLoader.ImageListener {
   final RegisterMobileFragment fragment;
   private final ImageLoader.ImageListener target;

   CaptchaLoadListener(RegisterMobileFragment fragment, ImageLoader.ImageListener target) {
      this.fragment = fragment;
      this.target = target;
   }

   @Override
   public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
      target.onResponse(response, isImmediate);
      // A call without a bitmap, such as the immediate one for an image not yet loaded, keeps the
      // spinner going.
      if (response.getBitmap() != null) {
         loadComplete();
      }
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      target.onErrorResponse(error);
      loadComplete();
   }

   public final void loadComplete() {
      (new Handler()).postDelayed(new ClearCaptchaAnimationTask(this), 1500L);
   }
}
