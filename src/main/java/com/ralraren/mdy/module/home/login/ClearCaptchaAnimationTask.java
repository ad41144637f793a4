/*
 * Delayed task that stops the animation on the fragment's captcha loading image, reached through
 * the listener that posted it.
 */
package com.ralraren.mdy.module.home.login;

final class ClearCaptchaAnimationTask implements Runnable {

   final CaptchaLoadListener listener;

   ClearCaptchaAnimationTask(CaptchaLoadListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      listener.fragment.captchaLoadingImage.clearAnimation();
   }
}
