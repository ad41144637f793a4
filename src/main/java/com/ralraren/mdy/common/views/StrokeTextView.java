/*
 * A TextView that draws outlined text by keeping a second, unattached TextView with a stroke-style
 * paint and drawing it underneath its own text. The constructors build the outline view from the
 * same arguments. Measure, layout and layout params are mirrored to it, and onMeasure copies the
 * current text so that the outline matches what is drawn on top.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.R;

public class StrokeTextView extends TextView {
	private TextView shadowTextView = null;

	public StrokeTextView(Context context) {
		super(context);
		
		
		shadowTextView = new TextView(context);
		initShadow();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Built from the same attributes, so its font, size and padding match this view.
		shadowTextView = new TextView(context, attrs);
		initShadow();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		shadowTextView = new TextView(context, attrs, defStyle);
		initShadow();
	}

	private void initShadow() {
		TextPaint paint = shadowTextView.getPaint();
		// A 3-pixel stroke, so the outline reaches beyond the filled glyphs drawn on top.
		paint.setStrokeWidth(3f);
		paint.setStyle(Paint.Style.STROKE);
		shadowTextView
				.setTextColor(getResources().getColor(R.color.black_stroke));
		shadowTextView.setGravity(getGravity());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The outline is drawn first and the normal fill over it, so only the stroke's outer edge
		// stays visible.
		shadowTextView.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		shadowTextView.layout(left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Text is copied to the outline view only when it differs, and a redraw is then requested
		// so the new outline appears.
		CharSequence text = shadowTextView.getText();
		if (text == null || !text.equals(getText())) {
			shadowTextView.setText(getText());

			postInvalidate();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The outline view is measured with the same specs so its size matches this view's.
		shadowTextView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		shadowTextView.setLayoutParams(params);
	}
}
