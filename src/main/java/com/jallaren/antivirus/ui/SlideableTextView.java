/*
 * Draws a fixed caption with a bright band that sweeps across it from left to right in a loop. The
 * constructor measures the caption and a run of spaces that pads it on both sides, then derives
 * the gradient proportions. onMeasure sizes the view to the caption alone. Each onDraw advances a
 * 30-step frame, builds that frame's gradient, draws the text and invalidates itself so drawing
 * continues.
 */
package com.jallaren.antivirus.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.prefs.DisplayUtils;

import com.ralretia.antivirus.R$string;

@SuppressLint("DrawAllocation")
public class SlideableTextView extends View {

	public int textOffsetY = 0;
	public final String paddedText;
	public final float gradientRatio;
	public final float gradientCycle;
	public final int gradientColor;
	public final int gradientHeight;
	public final Matrix rotationMatrix;
	public final int spaceWidth;
	public final int steps = 30;
	private int frame = 0;
	public final Paint paint;
	public final int textWidth;
	public final int textHeight;

	public SlideableTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		final int textSize = (int) (18.0F * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);// 18sp
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		final Rect bounds = new Rect();
		final String s = "豆";
		paint.getTextBounds(s, 0, s.length(), bounds);
        final int i = DisplayUtils.dpToPx(context, 1);// 1dp
		// Bounds height minus bottom equals minus bounds.top, the glyph's rise above the baseline,
		// so the glyph top lands about 1dp below the top padding.
		textOffsetY = bounds.height() - bounds.bottom + i;
		String caption = getResources().getString(R$string.get_off_charging_page_cmd);
		textWidth = (int) paint.measureText(caption);
		gradientHeight = textWidth;
		textHeight = textSize;
		final String padding = "            ";
		spaceWidth = (int) paint.measureText(padding);
		// Half-width of the highlight as a fraction of the gradient length; with spaceWidth and
		// gradientHeight both 100 it is 100 / 300 / 3 ≈ 0.111.
		gradientRatio = 1.0f * gradientHeight / (spaceWidth + spaceWidth + gradientHeight) / 3;
		paddedText = padding + caption + padding;
		gradientCycle = gradientRatio + gradientRatio + 1;
		// Alpha 255 × 0.6 rounds to 153, so text outside the band is white at about 60% opacity.
		gradientColor = Math.round(Color.alpha(Color.WHITE) * 0.6f) << 24 | 0xFFFFFF;
		rotationMatrix = new Matrix();
		// The -90 degree rotation maps the gradient's vertical run from 0 to gradientHeight onto
		// the x axis, so the band moves horizontally.
		rotationMatrix.setRotate(-90f);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int resultWidth = textWidth + getPaddingLeft() + getPaddingRight();
		int resultHeight = textHeight + getPaddingTop() + getPaddingBottom();

		setMeasuredDimension(resultWidth, resultHeight);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		frame = (frame + 1) % steps;
		int step = frame + 1;
		// With ratio 0.111 the cycle is 1.222; step 15 gives current 0.611 and anchor 0.5, which
		// centers the band, and over the loop the anchor runs from about -0.07 to 1.11.
		float current = gradientCycle * step / steps;
		float anchor = -gradientRatio + current;
		@SuppressWarnings("deprecation")
		Shader shader = new LinearGradient(
				0.0f, 0.0f,
				0, gradientHeight,
				new int[] {gradientColor, gradientColor, Color.WHITE, gradientColor, gradientColor},
				new float[] {
						-1.0f,
						anchor - gradientRatio,
						anchor,
						gradientRatio + anchor,
						2.0f
		}, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(rotationMatrix);
		paint.setShader(shader);

		// Shifting left by spaceWidth hides the leading spaces, so the caption starts at the left
		// padding.
		float x = -spaceWidth + getPaddingLeft();
		float y = textOffsetY + getPaddingTop();
		canvas.drawText(paddedText, x, y, paint);
		invalidate();
	}

	public void setTypeface(Typeface typeface){
			if (paint !=null){
				paint.setTypeface(typeface);
				invalidate();
			}
	}
}
