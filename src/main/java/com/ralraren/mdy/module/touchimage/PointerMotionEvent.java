/*
 * Exposes the coordinates of a wrapped MotionEvent by pointer index, which ZoomTouchListener uses
 * for the two-finger distance and midpoint.
 */
package com.ralraren.mdy.module.touchimage;

import android.view.MotionEvent;

public final class PointerMotionEvent extends PointerEventWrapper {

	protected PointerMotionEvent(MotionEvent event) {
		super(event);
	}

	public final float getPointerX(int pointerIndex) {
		return this.event.getX(pointerIndex);
	}

	public final float getPointerY(int pointerIndex) {
		return this.event.getY(pointerIndex);
	}
}
