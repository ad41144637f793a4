// Stand-in for the GifView library (com.ant.liao.GifView, an ImageView that plays GIF images):
// plays the GIF resource it is given with android.graphics.Movie, or shows it as a still
// drawable when it can't be decoded as a GIF.
package com.ant.liao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class GifView extends ImageView {
	private Movie movie;
	private long movieStart;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setGifImage(int resId) {
		setImageResource(resId);
		movie = null;
		try {
			InputStream in = getResources().openRawResource(resId);
			try {
				Movie decoded = Movie.decodeStream(in);
				if (decoded != null && decoded.duration() > 0 && decoded.width() > 0) {
					movie = decoded;
					movieStart = 0;
				}
			} finally {
				in.close();
			}
		} catch (Throwable e) {
			// not a playable GIF: the still drawable set above stays
			movie = null;
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		setMeasuredDimension(resolveSize(movie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(movie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			super.onDraw(canvas);
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (movieStart == 0) {
			movieStart = now;
		}
		movie.setTime((int) ((now - movieStart) % movie.duration()));
		float left = (getWidth() - movie.width()) / 2f;
		float top = (getHeight() - movie.height()) / 2f;
		movie.draw(canvas, left, top);
		postInvalidateOnAnimation();
	}
}
