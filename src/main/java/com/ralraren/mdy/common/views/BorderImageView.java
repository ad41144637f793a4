/*
 * An ImageView that draws a two-pixel rectangular border in a fixed color over its image.
 */
package com.ralraren.mdy.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public class BorderImageView extends ImageView {

	public BorderImageView(Context context) {
		super(context);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The clip bounds are shrunk by 1 pixel on each side because a stroke is centered on the
		// rectangle edge. For example, bounds 0,0,100,100 become 1,1,99,99, and the 2-pixel stroke
		// then covers 0 to 2 on the left, staying inside the view.
		Rect rec = canvas.getClipBounds();
		rec.bottom--;
		rec.right--;
		rec.top++;
		rec.left++;
		Paint paint = new Paint();
		paint.setColor(0xFF9DB7C8);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		canvas.drawRect(rec, paint);
	}

}
