/*
 * Draws one star bitmap four times, each into its own rectangle with its own paint: an outer star,
 * a star rotated about its own centre, and two sparkles. The rectangles, bitmap and paints are
 * public fields that are built once when the view is constructed and read on every draw. All three
 * paints start fully transparent and every rectangle starts empty, so nothing appears until their
 * alpha and bounds are changed.
 */
package com.jallaren.antivirus.scan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralretia.antivirus.R;

public class ScanResultShiningView extends View {

	/**
	 * Target rectangle for the rotated copy; its centre is also the rotation pivot in onDraw.
	 */
	public RectF rotatingBounds;
	public RectF outerBounds;
	public RectF sparkleBoundsOne, sparkleBoundsTwo;
	public Bitmap starBitmap;
	public Paint rotatingPaint;
	public Paint outerPaint;
	public Paint sparklePaint;

	public ScanResultShiningView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources(context);
	}

	public ScanResultShiningView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResources(context);
	}

	/**
	 * Both constructors call this, so every field onDraw reads is non-null before the first draw;
	 * the star bitmap is decoded here once and shared by all four draws.
	 */
	public final void initResources(Context context) {
		starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_result_star);

		rotatingBounds = new RectF();
		outerBounds = new RectF();
		sparkleBoundsOne = new RectF();
		sparkleBoundsTwo = new RectF();

		rotatingPaint = new Paint();
		outerPaint = new Paint();
		sparklePaint = new Paint();

		rotatingPaint.setAntiAlias(true);
		outerPaint.setAntiAlias(true);
		sparklePaint.setAntiAlias(true);
		// Alpha 0 makes each star invisible until its paint's alpha is raised.
		rotatingPaint.setAlpha(0);
		outerPaint.setAlpha(0);
		sparklePaint.setAlpha(0);

		float dipInPixels = context.getResources().getDisplayMetrics().density;
		float scalePixels = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		// Paired with the final restore so the canvas matrix is left as it was found once all four
		// stars are drawn.
		canvas.save();
		// A null source rectangle scales the whole bitmap into the bounds; this star is drawn
		// first, so the others paint over it.
		canvas.drawBitmap(starBitmap, null, outerBounds, outerPaint);

		// Rotate the star for the rotating star image. And then unrotate it
		// after the draw so we don't muck with any other images on the screen.
		canvas.save();
		canvas.rotate(0, rotatingBounds.centerX(), rotatingBounds.centerY());
		canvas.drawBitmap(starBitmap, null, rotatingBounds, rotatingPaint);
		canvas.restore();

		// Both sparkles share one paint, so changing its alpha fades the two together.
		canvas.drawBitmap(starBitmap, null, sparkleBoundsOne, sparklePaint);
		canvas.drawBitmap(starBitmap, null, sparkleBoundsTwo, sparklePaint);

		canvas.restore();
	}

}
