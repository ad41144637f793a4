/*
 * Chooses a MotionEvent reader by platform level, so touch code can read pointer coordinates
 * without its own version checks.
 */
package com.ralraren.mdy.module.touchimage;

import android.os.Build;
import android.view.MotionEvent;

/**
 * Reads a MotionEvent. This base reads the primary pointer only; where multi-touch exists (API 5
 * and up) wrap returns PointerMotionEvent, which reads each pointer.
 */
public class PointerEventWrapper {

	protected MotionEvent event;

	protected PointerEventWrapper(MotionEvent event) {
		this.event = event;
	}

	public static PointerEventWrapper wrap(MotionEvent event) {
		// ECLAIR is API 5. Older platforms get this base class, whose pointer getters always
		// return the primary pointer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			return new PointerMotionEvent(event);
		}
		return new PointerEventWrapper(event);
	}

	/**
	 * These getters are final, so they read the primary pointer in both wrapper types.
	 */
	public final float getX() {
		return this.event.getX();
	}

	public final float getY() {
		return this.event.getY();
	}

	public final int getAction() {
		return this.event.getAction();
	}

	/**
	 * Without multi-touch there is one pointer, so the index is ignored.
	 */
	public float getPointerX(int pointerIndex) {
		return this.event.getX();
	}

	public float getPointerY(int pointerIndex) {
		return this.event.getY();
	}
}
