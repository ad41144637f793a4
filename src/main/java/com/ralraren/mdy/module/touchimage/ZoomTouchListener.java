/*
 * Turns touches on a ZoomableImageView into dragging, pinch zoom, flinging and taps by editing
 * that view's matrix and gesture fields directly. Each event first goes to the platform
 * ScaleGestureDetector when one exists. The cached translation is then re-read, and the masked
 * action picks a branch. touchMode becomes 1 when a finger goes down, 2 once a second finger lands
 * more than 10 px away, and 0 when a finger lifts. Movement stays inside the image bounds through
 * the view's translateClamped, computeOverflow and updateEdgeFlags, and every event ends by
 * pushing the matrix back and requesting a redraw.
 */
package com.ralraren.mdy.module.touchimage;

import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Timer;

final class ZoomTouchListener implements View.OnTouchListener {
	final ZoomableImageView imageView;

	ZoomTouchListener(ZoomableImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Returns false, so Android still passes each event on to the view's own onTouchEvent.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		PointerEventWrapper pointerEvent = PointerEventWrapper.wrap(event);
		if (imageView.scaleDetector != null) {
			((ScaleGestureDetector) imageView.scaleDetector).onTouchEvent(event);
		}
		// Refreshes transX and transY before any branch reads them, since a fling step in onDraw
		// may have moved the matrix since the last event.
		imageView.readMatrixValues();
		PointF currentPoint = new PointF(pointerEvent.getX(), pointerEvent.getY());
		switch (pointerEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			imageView.flinging = false;
			imageView.savedMatrix.set(imageView.matrix);
			// lastPoint tracks the drag from event to event, while downPoint stays fixed for the
			// tap test in ACTION_UP.
			imageView.lastPoint.set(pointerEvent.getX(), pointerEvent.getY());
			imageView.downPoint.set(imageView.lastPoint);
			imageView.touchMode = 1;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers drops to mode 0 rather than back to drag, so the
			// remaining finger moves nothing until a new ACTION_DOWN. The fling is also zeroed.
			imageView.touchMode = 0;
			imageView.flingFactor = 0.0F;
			imageView.savedMatrix.set(imageView.matrix);
			imageView.pointerDistance = FloatMath.sqrt((pointerEvent.getPointerX(0) - pointerEvent.getPointerX(1))
					* (pointerEvent.getPointerX(0) - pointerEvent.getPointerX(1)) + ((pointerEvent.getPointerY(0) - pointerEvent
							.getPointerY(1)) * (pointerEvent.getPointerY(0) - pointerEvent.getPointerY(1))));
			break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			imageView.pointerDistance = FloatMath.sqrt((pointerEvent.getPointerX(0) - pointerEvent.getPointerX(1))
					* (pointerEvent.getPointerX(0) - pointerEvent.getPointerX(1)) + ((pointerEvent.getPointerY(0) - pointerEvent
							.getPointerY(1)) * (pointerEvent.getPointerY(0) - pointerEvent.getPointerY(1))));
			// Only a second finger more than 10 px from the first starts a pinch; a closer pair
			// leaves touchMode as it was.
			if (imageView.pointerDistance > 10.0F) {
				imageView.savedMatrix.set(imageView.matrix);
				imageView.midPoint.set((pointerEvent.getPointerX(0) + pointerEvent.getPointerX(1)) / 2.0F,
						(pointerEvent.getPointerY(0) + pointerEvent.getPointerY(1)) / 2.0F);
				imageView.touchMode = 2;
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			imageView.flinging = false;
			if (imageView.touchMode == 1) {
				float dx = currentPoint.x - imageView.lastPoint.x;
				float dy = currentPoint.y - imageView.lastPoint.y;
				long now = System.currentTimeMillis();
				// flingFactor is pixels per millisecond times 0.9: 30 px in 10 ms gives 3 * 0.9 =
				// 2.7. The max with 1 avoids dividing by zero when two moves fall in the same
				// millisecond.
				imageView.flingFactor = (float) Math.sqrt(Math.pow(currentPoint.x - imageView.lastPoint.x, 2.0D) + Math.pow(currentPoint.y - imageView.lastPoint.y, 2.0D))
						/ Math.max(1L, now - imageView.lastMoveTime) * 0.9F;
				imageView.lastMoveTime = now;
				imageView.translateClamped(dx, dy);
				// velocity keeps this step's delta; after release, onDraw multiplies it by
				// flingFactor.
				imageView.velocity.set(dx, dy);
				imageView.lastPoint.set(currentPoint.x, currentPoint.y);
			} else if ((imageView.scaleDetector == null) && (imageView.touchMode == 2)) {
				float pointerDx = pointerEvent.getPointerX(0) - pointerEvent.getPointerX(1);
				float pointerDy = pointerEvent.getPointerY(0) - pointerEvent.getPointerY(1);
				float currentDistance = FloatMath.sqrt(pointerDx * pointerDx + pointerDy * pointerDy);
				// A step applies only with two or more pointers and a distance change from 10 to
				// 50 px inclusive. Smaller changes wait to build up, and larger jumps are dropped;
				// neither updates pointerDistance.
				if (event.getPointerCount() >= 2 && !(10.0F > Math.abs(imageView.pointerDistance - currentDistance))
						&& !(Math.abs(imageView.pointerDistance - currentDistance) > 50.0F)) {
					// relativeDistance is the ratio to the last applied distance: fingers going
					// from 200 to 240 px apart give 1.2, so a scale of 1.5 becomes 1.8.
					float relativeDistance = currentDistance / imageView.pointerDistance;
					imageView.pointerDistance = currentDistance;
					float lastScale = imageView.scale;
					imageView.scale = (lastScale * relativeDistance);
					// When the product passes a limit, scale is pinned and the ratio recomputed so
					// the matrix lands exactly on it. At scale 2.8 with ratio 1.2 and maxScale 3,
					// the ratio becomes 3 / 2.8, about 1.07.
					if (imageView.scale > imageView.maxScale) { // 最大放大倍数
						imageView.scale = imageView.maxScale;
						relativeDistance = imageView.maxScale / lastScale;
					} else if (imageView.scale < imageView.minScale) { // 最小正常比例
						imageView.scale = imageView.minScale;
						relativeDistance = imageView.minScale / lastScale;
					}
					imageView.computeOverflow();
					// While the scaled content is no larger than the view on at least one axis,
					// zoom about the view centre rather than the fingers.
					if ((imageView.contentWidth * imageView.scale <= imageView.viewWidth)
							|| (imageView.contentHeight * imageView.scale <= imageView.viewHeight)) {
						imageView.matrix.postScale(relativeDistance, relativeDistance, imageView.viewWidth / 2.0F, imageView.viewHeight / 2.0F);
						// 缩小(比原图小)则处于中心
						if (relativeDistance < 1.0F) {
							imageView.readMatrixValues();
							if (relativeDistance < 1.0F) {
								// The centred position is transX = -overflowX / 2. With a 1000 px
								// view and 100 px padding, overflowX at scale 1 is -200, so the
								// target is 100, the offset onMeasure applied. Corrections under
								// 0.5 px are skipped.
								if (Math.abs(imageView.transX + imageView.overflowX / 2.0F) > 0.5F) {
									imageView.matrix.postTranslate(-(imageView.transX + imageView.overflowX / 2.0F), 0.0F);
								}
								if (Math.abs(imageView.transY + imageView.overflowY / 2.0F) > 0.5F) {
									imageView.matrix.postTranslate(0.0F, -(imageView.transY + imageView.overflowY / 2.0F));
								}
							}
						}
					} else {
						// Content larger than the view on both axes zooms about the current finger
						// midpoint. When shrinking, each axis is pushed back into [-overflow, 0]
						// so no gap opens at an edge.
						PointF centerPoint = new PointF((pointerEvent.getPointerX(0) + pointerEvent.getPointerX(1)) / 2.0F,
								(pointerEvent.getPointerY(0) + pointerEvent.getPointerY(1)) / 2.0F);
						imageView.matrix.postScale(relativeDistance, relativeDistance, centerPoint.x, centerPoint.y);
						imageView.readMatrixValues();
						if (relativeDistance < 1.0F) {
							if (imageView.transX < -imageView.overflowX) {
								imageView.matrix.postTranslate(-(imageView.transX + imageView.overflowX), 0.0F);
							} else if (imageView.transX > 0.0F) {
								imageView.matrix.postTranslate(-imageView.transX, 0.0F);
							}
							if (imageView.transY < -imageView.overflowY) {
								imageView.matrix.postTranslate(0.0F, -(imageView.transY + imageView.overflowY));
							} else if (imageView.transY > 0.0F) {
								imageView.matrix.postTranslate(0.0F, -imageView.transY);
							}
						}
					}
					// Edge flags are refreshed after every applied pinch step.
					imageView.updateEdgeFlags();
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			// flinging lets onDraw keep moving the image with the last drag velocity after the
			// finger lifts.
			imageView.flinging = true;
			imageView.touchMode = 0;
			int clickDistanceX = (int) Math.abs(pointerEvent.getX() - imageView.downPoint.x);
			int clickDistanceY = (int) Math.abs(pointerEvent.getY() - imageView.downPoint.y);
			// A release counts as a tap only within 10 px of the down point on both axes.
			if ((clickDistanceX < 10) && (clickDistanceY < 10)) {
				long downTime = System.currentTimeMillis();
				long downInterval = downTime - imageView.lastTapTime;
				// A second tap within 600 ms of the first toggles zoom. From scale 1 it zooms to
				// maxScale about the tapped point; from any other scale it returns to minScale
				// about the view centre. lastTapTime is then reset to 0, so a third tap starts a
				// new pair.
				if (downInterval <= 600L) {
					if (imageView.doubleTapTimer != null) {
						imageView.doubleTapTimer.cancel();
					}
					if (imageView.scale == 1.0F) {
						float scaleFactor = imageView.maxScale / imageView.scale;
						imageView.matrix.postScale(scaleFactor, scaleFactor, imageView.downPoint.x, imageView.downPoint.y);
						imageView.scale = imageView.maxScale;
					} else {
						imageView.matrix.postScale(imageView.minScale / imageView.scale, imageView.minScale / imageView.scale, imageView.viewWidth / 2.0F,
								imageView.viewHeight / 2.0F);
						imageView.scale = imageView.minScale;
					}
					// Overflow is recomputed for the new scale, then a zero translateClamped pulls
					// the image back inside bounds and refreshes the edge flags.
					imageView.computeOverflow();
					imageView.translateClamped(0.0F, 0.0F);
					imageView.lastTapTime = 0L;
				} else {
					// First tap: SingleTapTask runs after 300 ms unless a second tap cancels it.
					imageView.lastTapTime = downTime;
					imageView.doubleTapTimer = new Timer();
					imageView.doubleTapTimer.schedule(new SingleTapTask(imageView), 300L);
				}

				// At minimum scale a tap recentres the image on both axes, using the same
				// -overflow / 2 target as the pinch branch.
				if (imageView.scale == imageView.minScale) {
					if (Math.abs(imageView.transX + imageView.overflowX / 2.0F) > 0.5F) {
						imageView.matrix.postTranslate(-(imageView.transX + imageView.overflowX / 2.0F), 0.0F);
					}
					if (Math.abs(imageView.transY + imageView.overflowY / 2.0F) > 0.5F) {
						imageView.matrix.postTranslate(0.0F, -(imageView.transY + imageView.overflowY / 2.0F));
					}
				}
			}
			break;
		default:
			break;
		}

		// Every event, including unhandled actions, pushes the matrix to the view and asks for a
		// redraw.
		imageView.setImageMatrix(imageView.matrix);
		imageView.invalidate();
		return false;
	}
}
