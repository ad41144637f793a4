/*
 * Pinch-zoom handler that updates a ZoomableImageView's scale and matrix. It relies on the view's
 * computeOverflow, readMatrixValues and updateEdgeFlags to keep the derived fields in step.
 */
package com.ralraren.mdy.module.touchimage;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom between minScale and maxScale, the same way ZoomTouchListener does it when there is
 * no detector: about the view centre while the image fits the view on an axis, otherwise about the
 * focus point; when shrinking, the image is recentred or pulled back into [-overflow, 0].
 */
final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ZoomableImageView imageView;

	ScaleListener(ZoomableImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		float relativeScale = detector.getScaleFactor();
		float lastScale = imageView.scale;
		imageView.scale = lastScale * relativeScale;
		// Clamping also recomputes relativeScale so the matrix lands exactly on the bound. From
		// scale 2 with maxScale 3 and factor 2, scale becomes 3 and relativeScale becomes 1.5.
		if (imageView.scale > imageView.maxScale) {
			imageView.scale = imageView.maxScale;
			relativeScale = imageView.maxScale / lastScale;
		} else if (imageView.scale < imageView.minScale) {
			imageView.scale = imageView.minScale;
			relativeScale = imageView.minScale / lastScale;
		}
		// Overflow depends on the new scale, so it is refreshed before the fit test and before the
		// translation fixes below.
		imageView.computeOverflow();
		if ((imageView.contentWidth * imageView.scale <= imageView.viewWidth)
				|| (imageView.contentHeight * imageView.scale <= imageView.viewHeight)) {
			imageView.matrix.postScale(relativeScale, relativeScale, imageView.viewWidth / 2.0F, imageView.viewHeight / 2.0F);
			imageView.readMatrixValues();
			if (relativeScale < 1.0F) {
				// Sets the translation to -overflow/2 on each axis.
				imageView.matrix.postTranslate(-(imageView.transX + imageView.overflowX / 2.0F),
						-(imageView.transY + imageView.overflowY / 2.0F));
			}
		} else {
			imageView.matrix.postScale(relativeScale, relativeScale, detector.getFocusX(), detector.getFocusY());
			imageView.readMatrixValues();
			if (relativeScale < 1.0F) {
				float dx = 0.0F;
				float dy = 0.0F;
				// Pulls the translation back into [-overflowX, 0]. With overflowX 200, transX -250
				// gets dx 50 and transX 20 gets dx -20; the Y axis works the same way.
				if (imageView.transX < -imageView.overflowX) {
					dx = -(imageView.transX + imageView.overflowX);
				} else if (imageView.transX > 0.0F) {
					dx = -imageView.transX;
				}
				if (imageView.transY < -imageView.overflowY) {
					dy = -(imageView.transY + imageView.overflowY);
				} else if (imageView.transY > 0.0F) {
					dy = -imageView.transY;
				}
				imageView.matrix.postTranslate(dx, dy);
			}
		}
		// Runs after every scale step, so the edge flags always reflect the final matrix.
		imageView.updateEdgeFlags();
		return true;
	}
}
