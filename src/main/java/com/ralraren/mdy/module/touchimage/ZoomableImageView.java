/*
 * An image view with the matrix scale type. onMeasure builds a fit-to-view base transform, and
 * ZoomTouchListener then edits it for dragging, pinching, double-tap zoom and flinging. scale is
 * counted relative to that fitted base. contentWidth, contentHeight, the paddings and the
 * overflows describe the fitted image and how far its scaled copy passes the view. setImageBitmap
 * must record the bitmap size before onMeasure uses it. translateClamped and computeOverflow keep
 * the translation within [-overflow, 0], updateEdgeFlags reports which edges are reached, and
 * onDraw advances a fling by one decaying step per draw.
 */
package com.ralraren.mdy.module.touchimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.ralraren.mdy.common.util.ScreenMetrics;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;

import java.util.Timer;

@SuppressLint("NewApi")
public final class ZoomableImageView extends CustomNetWorkImageView {

	float minScale; // 最小缩放倍数
	float maxScale; // 最大缩放倍数
	PointF downPoint; // 按下时的触摸点
	PointF lastPoint; // 上一次触摸点
	/**
	 * Assigned only on API 8 and later and cast where used. When it is non-null, ZoomTouchListener
	 * feeds it every event and skips its own pinch math.
	 */
	Object scaleDetector; // 缩放手势识别
	int touchMode; // 触摸模式
	Matrix matrix; // 矩阵
	/**
	 * Runs the delayed single-tap task; a new one is made on each first tap and cancelled by a
	 * second tap.
	 */
	Timer doubleTapTimer;
	/**
	 * Receives the listener given to setOnClickListener, in place of the base view's own listener.
	 */
	View.OnClickListener clickListener;
	float screenHeight;
	long lastMoveTime;
	float pointerDistance; // 触摸点间距
	float paddingX;
	float paddingY;
	/**
	 * How far the scaled content extends past the view on each axis. It is negative when the
	 * content is smaller; when positive, the allowed translation range is [-overflow, 0].
	 */
	float overflowX;
	float overflowY;
	/**
	 * Size of the fitted image at scale 1: the view size minus both paddings, set in onMeasure.
	 */
	float contentWidth;
	float contentHeight;
	float transX; // X偏移量
	float transY; // Y偏移量
	Handler handler;
	/**
	 * Reused 9-element buffer for Matrix.getValues.
	 */
	float[] matrixValues;
	PointF velocity; // 速度
	/**
	 * Drag speed in pixels per millisecond (times 0.9), set while dragging; each fling step
	 * multiplies it by 0.9.
	 */
	float flingFactor;
	boolean flinging;
	PointF midPoint;
	Matrix savedMatrix; // 保存的缩放矩阵
	float scale; // 缩放量
	float viewWidth;
	float viewHeight;
	float bitmapWidth;
	float bitmapHeight;
	long lastTapTime;
	private boolean ready;
	// 分别表示放大后的图片在控件内水平/垂直两边对齐的状态
	public boolean atLeftEdge;
	public boolean atTopEdge;
	public boolean atRightEdge;
	public boolean atBottomEdge;

	private Context context;

	public ZoomableImageView(Context context) {
		super(context);
		this.matrix = new Matrix();
		this.savedMatrix = new Matrix();
		this.touchMode = 0;
		this.lastPoint = new PointF();
		this.midPoint = new PointF();
		this.downPoint = new PointF();
		this.scale = 1.0F;
		this.minScale = 1.0F;
		this.maxScale = 3.0F;
		this.pointerDistance = 1.0F;
		this.velocity = new PointF(0.0F, 0.0F);
		this.flingFactor = 0.0F;
		this.lastTapTime = 0L;
		this.lastMoveTime = 0L;
		this.flinging = false;
		this.handler = null;
		this.ready = false;
		this.atLeftEdge = false;
		this.atTopEdge = false;
		this.atRightEdge = false;
		this.atBottomEdge = false;

		super.setClickable(true);
		this.context = context;
		this.screenHeight = ScreenMetrics.getScreenHeight(getContext());
		this.handler = new ZoomHandler(this);

		// Initial 1 px translation; onMeasure replaces it with setScale.
		this.matrix.setTranslate(1.0F, 1.0F);
		this.matrixValues = new float[9];
		setImageMatrix(matrix);
		// The MATRIX scale type makes ImageView draw with the matrix set above, which all zoom and
		// pan logic edits.
		setScaleType(ImageView.ScaleType.MATRIX);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		}

		setOnTouchListener(new ZoomTouchListener(this));
	}

	/**
	 * Adds (dx, dy) after clamping so that each axis stays within [-overflow, 0], and gives no
	 * movement on an axis where the scaled content is narrower than the view. Example: with transX
	 * -550, overflowX 600 and dx -100, the result would be -650, so dx becomes -50 and transX
	 * stops at -600.
	 */
	final void translateClamped(float dx, float dy) {
		float scaledWidth = Math.round(contentWidth * this.scale);
		float scaledHeight = Math.round(contentHeight * this.scale);
		readMatrixValues();
		if (scaledWidth < viewWidth) {
			// 宽度未超出控件时只允许垂直移动
			if (transY + dy > 0.0F) {
				dy = -transY;
			} else if (transY + dy < -overflowY) {
				dy = -(transY + overflowY);
			}
			dx = 0.0F;
		} else if (scaledHeight < viewHeight) {
			// 高度未超出控件时只允许水平移动
			if (transX + dx > 0.0F) {
				dx = -transX;
			} else if (transX + dx < -overflowX) {
				dx = -(transX + overflowX);
			}
			dy = 0.0F;
		} else {
			if (transX + dx > 0.0F) {
				dx = -transX;
			} else if (transX + dx < -overflowX) {
				dx = -(transX + overflowX);
			}
			if (transY + dy > 0.0F) {
				dy = -transY;
			} else if (transY + dy < -overflowY) {
				dy = -(transY + overflowY);
			}
		}
		matrix.postTranslate(dx, dy);
		updateEdgeFlags();
	}

	/**
	 * Uses a 10 px tolerance: left when transX > -10, top when transY > -10, and bottom when the
	 * view's bottom is within 10 px of the scaled image's bottom. Right also counts as reached
	 * when the scaled image is no wider than the view and its right side lies inside it.
	 */
	final void updateEdgeFlags() {
		readMatrixValues();
		float imgWidth = Math.round(contentWidth * scale);
		float imgHeight = Math.round(contentHeight * scale);
		atTopEdge = false;
		atRightEdge = false;
		atLeftEdge = false;
		atBottomEdge = false;
		if (-transX < 10.0f) {
			atLeftEdge = true;
		}
		if (imgWidth >= viewWidth && (transX + imgWidth) - viewWidth < 10.0f) {
			atRightEdge = true;
		} else if (imgWidth <= viewWidth && (imgWidth + (-transX)) <= viewWidth) {
			atRightEdge = true;
		}

		if (-transY < 10.0f) {
			atTopEdge = true;
		}
		if (Math.abs((-transY + viewHeight) - imgHeight) < 10.0f) {
			atBottomEdge = true;
		}
	}

	/**
	 * Equals contentWidth * scale - viewWidth, and likewise vertically. A 1000 px view with 100 px
	 * padding at scale 2 gives 2000 - 1000 - 400 = 600, the 1600 px image minus the 1000 px view.
	 * Must be rerun whenever scale changes.
	 */
	final void computeOverflow() {
		overflowX = viewWidth * scale - viewWidth - 2.0F * paddingX * scale;
		overflowY = viewHeight * scale - viewHeight - 2.0F * paddingY * scale;
	}

	final void readMatrixValues() {
		// Indices 2 and 5 are the matrix's X and Y translation, Matrix.MTRANS_X and MTRANS_Y.
		matrix.getValues(matrixValues);
		transX = matrixValues[2];
		transY = matrixValues[5];
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each draw during a fling moves by velocity * flingFactor, then decays flingFactor by
		// 0.9. Moves stop once both offsets are under 0.1 px, and a step whose positive offset is
		// larger than the view on either axis is skipped.
		if (flinging) {
			float offsetX = velocity.x * flingFactor;
			float offsetY = velocity.y * flingFactor;
			if ((offsetX > viewWidth) || (offsetY > viewHeight)) {
				return;
			}
			flingFactor *= 0.9F;
			if (!(Math.abs(offsetX) < 0.1D) || !(Math.abs(offsetY) < 0.1D)) {
				translateClamped(offsetX, offsetY);
				setImageMatrix(matrix);
			}
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		float fitScale;
		// A bitmap taller than the screen is fitted to the view width and kept at the top; any
		// other is fitted whole and centred. Example: a 540x600 bitmap in a 1080x1920 view takes
		// min(2, 3.2) = 2, giving 1080x1200, paddingX 0 and paddingY 360.
		if (bitmapHeight > screenHeight) {
			fitScale = viewWidth / bitmapWidth;
		} else {
			fitScale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
		}
		matrix.setScale(fitScale, fitScale);
		setImageMatrix(matrix);
		// scale counts zoom relative to this fitted transform, so every measure resets it to 1 and
		// drops any zoom.
		scale = 1.0F;
		paddingY = (viewHeight - bitmapHeight * fitScale);
		paddingX = (viewWidth - fitScale * bitmapWidth);
		paddingY /= 2.0F;
		paddingX /= 2.0F;

		if (bitmapHeight > screenHeight) {
			matrix.postTranslate(paddingX, 0.0F);
		} else { // 水平和垂直居中
			matrix.postTranslate(paddingX, paddingY);
		}

		// For a tall bitmap paddingY is negative, so contentHeight passes the view: a 1000x4000
		// bitmap in a 1080x1920 view gives fitScale 1.08, paddingY -1200 and contentHeight 4320.
		contentWidth = (viewWidth - 2.0F * paddingX);
		contentHeight = (viewHeight - 2.0F * paddingY);
		computeOverflow();
		setImageMatrix(matrix);
	}

	@Override
	public final void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}

	/**
	 * Stores the listener in clickListener without calling the superclass method.
	 */
	public final void setOnClickListener(android.view.View.OnClickListener listener) {
		clickListener = listener;
	}
}
