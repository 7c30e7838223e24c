/*
 * Zoomable, pannable image view whose shown matrix is always baseMatrix followed by suppMatrix.
 * applyMatrix rebuilds it after every change and passes it to onMatrixChanged. setImageState fits
 * a new bitmap and resets the zoom, waiting for the view to have a size. zoomTo and panBy change
 * only suppMatrix and then call center. Animated zoom steps run on the main-thread handler through
 * ZoomAnimationRunnable.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenretor.yygo.common.RotateBitmap;

/**
 * ImageView that shows a RotateBitmap fitted into the view and centered (the base matrix), with
 * the user's zoom and pan on top of that (the supplementary matrix). The crop screen draws its crop
 * box over it. Subclasses hear of every change of the shown matrix through onMatrixChanged.
 */
public class ImageViewTouchBase extends ImageView {
	/**
	 * Zoom is kept between the fitted size (1) and this many times it.
	 */
	private static final float MAX_ZOOM = 4f;

	/**
	 * Fits the rotated bitmap into the view; set for each new bitmap and each new view size.
	 */
	protected final Matrix baseMatrix = new Matrix();

	/**
	 * The user's zoom and pan, applied after baseMatrix.
	 */
	protected final Matrix suppMatrix = new Matrix();

	/**
	 * The bitmap shown and its rotation; the bitmap is null until setImageState.
	 */
	protected final RotateBitmap bitmapDisplayed = new RotateBitmap(null);

	/**
	 * Reused by every getImageViewMatrix call, so no new Matrix is allocated per frame.
	 */
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];

	/**
	 * Main-thread handler on which the zoom animation frames run.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * A setImageState call made before the view had a size; onLayout runs it.
	 */
	private Runnable pendingImageState;

	public ImageViewTouchBase(Context context) {
		super(context);
		// MATRIX scale type makes the view draw with setImageMatrix instead of fitting the image
		// itself.
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * Runs a waiting setImageState once the view has a size, and refits the bitmap when the size
	 * changes.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Cleared before running: if the deferred call finds the width still 0 and stores itself
		// again, that new request is not wiped.
		Runnable pending = pendingImageState;
		if (pending != null) {
			pendingImageState = null;
			pending.run();
		} else if (changed && bitmapDisplayed.getBitmap() != null) {
			getProperBaseMatrix(bitmapDisplayed, baseMatrix);
			applyMatrix();
		}
	}

	/**
	 * Shows the bitmap fitted to the view at zoom 1. Before the first layout the call is kept and
	 * run by onLayout. With recycle the bitmap shown before is recycled once it is replaced.
	 */
	public void setImageState(RotateBitmap bitmap, boolean recycle) {
		// Width 0 means not laid out yet; fitting now would give scale min(0 / width, ...) = 0.
		if (getWidth() <= 0) {
			pendingImageState = new ImageSetRunnable(this, bitmap, recycle);
			return;
		}
		Bitmap old = bitmapDisplayed.getBitmap();
		Bitmap next = bitmap.getBitmap();
		// The new bitmap is set before the old one is recycled, so the view never draws a recycled
		// bitmap.
		setImageBitmap(next);
		// old != next keeps a bitmap passed in twice from being recycled while it is shown.
		if (recycle && old != null && old != next && !old.isRecycled()) {
			old.recycle();
		}
		bitmapDisplayed.setBitmap(next);
		bitmapDisplayed.setRotation(bitmap.getRotation());
		if (next != null) {
			getProperBaseMatrix(bitmapDisplayed, baseMatrix);
		} else {
			baseMatrix.reset();
		}
		// Zoom and pan from the previous image are dropped, so getScale returns 1 again.
		suppMatrix.reset();
		applyMatrix();
	}

	/**
	 * The matrix from bitmap pixels to view pixels: base then supplementary. The returned object is
	 * reused by the next call, so copy it to keep it.
	 */
	public Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The current zoom; 1 is the fitted size.
	 */
	public float getScale() {
		// Reads only the x scale of suppMatrix. Zoom there is always uniform and translations
		// leave the scale entries alone, so this equals the zoom.
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to the scale (kept between 1 and 4) around the view point, then keeps the image
	 * centered or filling the view.
	 */
	public void zoomTo(float scale, float centerX, float centerY) {
		float target = clampScale(scale);
		// The matrix is scaled by the ratio, e.g. from scale 2 to target 3 it posts 1.5, giving 2
		// × 1.5 = 3.
		float delta = target / getScale();
		// Scaling about the given point keeps that view point fixed on screen.
		suppMatrix.postScale(delta, delta, centerX, centerY);
		// center runs before applyMatrix, so onMatrixChanged sees only the corrected matrix.
		center();
		applyMatrix();
	}

	/**
	 * Zooms in steps over durationMs milliseconds, one step per frame on the handler. Does nothing
	 * when already at the (kept in range) scale.
	 */
	public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
		float from = getScale();
		// A rate in scale units per ms, e.g. from 1 to 3 over 300 ms is 2/300. The runnable is
		// given the start time, start scale and this rate.
		float deltaPerMs = (clampScale(scale) - from) / durationMs;
		if (deltaPerMs == 0) {
			return;
		}
		handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), from,
				deltaPerMs, centerX, centerY));
	}

	/**
	 * Pans by the view distance, as far as the image edges allow.
	 */
	public void panBy(float dx, float dy) {
		// The translation is applied first and center then pulls it back, so a pan past an edge
		// stops at that edge and an axis smaller than the view stays centred.
		suppMatrix.postTranslate(dx, dy);
		center();
		applyMatrix();
	}

	/**
	 * Called after each change of the shown matrix, with getImageViewMatrix() as argument.
	 */
	protected void onMatrixChanged(Matrix imageViewMatrix) {
	}

	private static float clampScale(float scale) {
		// e.g. 0.5 gives 1 and 6 gives 4.
		return Math.max(1f, Math.min(scale, MAX_ZOOM));
	}

	private void applyMatrix() {
		Matrix matrix = getImageViewMatrix();
		setImageMatrix(matrix);
		onMatrixChanged(matrix);
	}

	/**
	 * Rotates the bitmap, scales it to fit inside the view and centers it.
	 */
	private void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float width = bitmap.getDisplayWidth();
		float height = bitmap.getDisplayHeight();
		// The smaller ratio fits the whole image: a 1000×500 display size in a 500×500 view gives
		// min(0.5, 1) = 0.5, so it shows at 500×250.
		float scale = Math.min(viewWidth / width, viewHeight / height);
		matrix.reset();
		// Rotation comes first; the scale and centering then use the rotated display size.
		matrix.postConcat(bitmap.getRotationMatrix());
		matrix.postScale(scale, scale);
		// Continuing the example, the offset is (0, 125), leaving 125 px bars above and below.
		matrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
	}

	/**
	 * Moves the image so that on each axis it is centered when smaller than the view and leaves no
	 * gap at the edges when larger.
	 */
	private void center() {
		Bitmap bitmap = bitmapDisplayed.getBitmap();
		if (bitmap == null) {
			return;
		}
		// Starts from the raw bitmap size; the full matrix, rotation included, maps it to where it
		// lies on screen.
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		float dx = shift(rect.left, rect.right, getWidth());
		float dy = shift(rect.top, rect.bottom, getHeight());
		suppMatrix.postTranslate(dx, dy);
	}

	private static float shift(float start, float end, int size) {
		float length = end - start;
		// Smaller than the view: length 250 at start 40 in a 500 view gives (500 - 250) / 2 - 40 =
		// 85, moving it to start at 125.
		if (length < size) {
			return (size - length) / 2f - start;
		}
		// Larger than the view but with a gap at the start side: shift back so it starts at 0.
		if (start > 0) {
			return -start;
		}
		// Gap at the end side: shift forward so its end meets the view edge.
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
