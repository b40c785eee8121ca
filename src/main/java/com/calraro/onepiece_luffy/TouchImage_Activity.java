/*
 * Draws an image through a zoom matrix, so a pinch scales it between 1 and MAX_ZOOM around the
 * fingers and a one-finger move pans it. onTouchEvent first feeds each event to the scale detector
 * and then applies any drag. It records the finger position for the next move, clamps the
 * translation so the zoomed image still fills the view, and tells the parent whether it may take
 * the gesture. onDraw applies the matrix before the normal drawing.
 */
package com.calraro.onepiece_luffy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

//STEP IMAGE: A PINCH ZOOMS IT UP TO MAX_ZOOM, A DRAG PANS IT WHILE ZOOMED
public class TouchImage_Activity extends ImageView {

	static final float MAX_ZOOM = 3;

	Matrix zoom = new Matrix();
	/**
	 * scale mirrors the matrix's scale factor, because zoom only ever gets uniform postScale
	 * calls. lastX and lastY hold the pointer position from the previous event.
	 */
	float scale = 1, lastX, lastY;
	ScaleGestureDetector detector;

	public TouchImage_Activity(Context context) {
		super(context);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector g) {
				// Clamps the total scale first, then scales the matrix by the ratio. For example,
				// at scale 2 with factor 2, s becomes 3, so the matrix grows by 1.5.
				float s = Math.max(1, Math.min(MAX_ZOOM, scale * g.getScaleFactor()));
				zoom.postScale(s / scale, s / scale, g.getFocusX(), g.getFocusY());
				scale = s;
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		detector.onTouchEvent(e);
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1) {
			// Moves by the change since the last event. At scale 1 the clamp below sets the
			// translation back to 0, so no pan shows.
			zoom.postTranslate(e.getX() - lastX, e.getY() - lastY);
		}
		// When one of two fingers lifts, the other goes on dragging.
		int i = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
		// Stored on every event, DOWN included, so the first MOVE measures from where the finger
		// landed.
		lastX = e.getX(i);
		lastY = e.getY(i);
		// The zoomed image keeps covering the whole view.
		float[] v = new float[9];
		zoom.getValues(v);
		// With width 300 and scale 3, the x translation stays within -600..0, so the 900-wide
		// image spans at least 0..300.
		zoom.postTranslate(Math.min(0, Math.max(getWidth() * (1 - scale), v[Matrix.MTRANS_X])) - v[Matrix.MTRANS_X],
				Math.min(0, Math.max(getHeight() * (1 - scale), v[Matrix.MTRANS_Y])) - v[Matrix.MTRANS_Y]);
		// While zoomed or pinched, the pager leaves the drag to the image instead of turning the page.
		getParent().requestDisallowInterceptTouchEvent(scale > 1 || e.getPointerCount() > 1);
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Concatenated before super draws, so the drawable is painted through the zoom matrix.
		canvas.concat(zoom);
		super.onDraw(canvas);
	}
}
