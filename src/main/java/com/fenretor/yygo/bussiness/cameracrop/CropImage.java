/*
 * onCreate reads the extras into fields, decodes the picture at a reduced size and hands it to a
 * CropImageView, which draws a HighlightView box over it. Touches move or resize the box and pan
 * the view to keep it visible. They also tell the activity through a CropListener, which keeps 保存
 * disabled during a drag. saveCrop reads the view's highlight field, so it does nothing until the
 * box exists. It then clips the box to the bitmap, draws that part into a new bitmap of the output
 * size and returns it.
 */
package com.fenretor.yygo.bussiness.cameracrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenretor.yygo.common.RotateBitmap;
import com.fenretor.yygo.view.ImageViewTouchBase;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The crop screen. It shows the picture given as the intent's data Uri with a crop box over it
 * that can be moved and resized. 保存 returns RESULT_OK with the boxed part as the Bitmap extra
 * "data"; 取消 (or back) returns RESULT_CANCELED. Extras: circleCrop ("true" for a round box; the
 * result is still the square around it), aspectX/aspectY (ratio of the box, 0 for a free box),
 * outputX/outputY (size of the result, 0 for the box's own size), scale (false keeps the box's own
 * size) and scaleUpIfNeeded (false never enlarges a box smaller than the output size).
 */
public class CropImage extends Activity implements View.OnClickListener {
	/**
	 * Pictures are decoded at a power-of-two reduction so that no side exceeds this.
	 */
	private static final int MAX_SIDE = 1024;
	/**
	 * Bar height in dp, for example 112 px at density 2.
	 */
	private static final int BAR_HEIGHT_DP = 56;

	private CropImageView cropView;
	private Button saveButton;
	private Button cancelButton;
	private int outputX;
	private int outputY;
	private boolean scale;
	private boolean scaleUpIfNeeded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without extras every getInt gives 0 and the getBoolean defaults apply, so the box is
		// free and the result keeps the box's own size.
		if (extras == null) {
			extras = new Bundle();
		}
		// Only the String "true" turns the round box on; a boolean extra under this key reads as
		// null here.
		boolean circle = "true".equals(extras.getString("circleCrop"));
		int aspectX = extras.getInt("aspectX");
		int aspectY = extras.getInt("aspectY");
		outputX = extras.getInt("outputX");
		outputY = extras.getInt("outputY");
		scale = extras.getBoolean("scale", true);
		scaleUpIfNeeded = extras.getBoolean("scaleUpIfNeeded", false);

		Bitmap bitmap = loadBitmap(intent.getData());
		// Ends before any view is built, so onDestroy finds cropView null and skips it.
		if (bitmap == null) {
			Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		setContentView(createContent());
		// The shape must be set before the bitmap, because setImageState may build the box from
		// it.
		cropView.setCropSpec(circle, aspectX, aspectY);
		cropView.setCropListener(new CropListener() {
			// No saving while the box is being dragged.
			@Override
			public void onCropStart() {
				saveButton.setEnabled(false);
			}

			@Override
			public void onCropEnd() {
				saveButton.setEnabled(true);
			}
		});
		// The view has no size yet during onCreate, so this call only shows the bitmap and makes
		// no box.
		cropView.setImageState(new RotateBitmap(bitmap), true);
	}

	@Override
	protected void onDestroy() {
		if (cropView != null) {
			// Recycles the decoded picture.
			cropView.setImageState(new RotateBitmap(null), true);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			saveCrop();
		} else if (v == cancelButton) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	/**
	 * The crop view over a bar with 取消 and 保存.
	 */
	private View createContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);

		cropView = new CropImageView(this);
		root.addView(cropView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = new Button(this);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		saveButton = new Button(this);
		saveButton.setText("保存");
		saveButton.setOnClickListener(this);
		bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		bar.addView(saveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		int barHeight = Math.round(BAR_HEIGHT_DP * getResources().getDisplayMetrics().density);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
		return root;
	}

	/**
	 * Cuts the box out of the picture, scales it to the output size and returns it. Does nothing
	 * before the box exists (the view not laid out yet).
	 */
	private void saveCrop() {
		Bitmap source = cropView.getSourceBitmap();
		HighlightView highlight = cropView.highlight;
		// highlight is null until the view has a size, and whenever there is no bitmap.
		if (source == null || highlight == null) {
			return;
		}
		Rect box = highlight.getCropRect();
		// intersect clips the box to the bitmap in place and returns false when they do not
		// overlap. For example, a box (-10, 20, 500, 400) on a 480×640 picture becomes (0, 20,
		// 480, 400).
		if (!box.intersect(0, 0, source.getWidth(), source.getHeight()) || box.isEmpty()) {
			return;
		}
		int width = box.width();
		int height = box.height();
		// The output size is used only when both sides are set and, unless scaleUpIfNeeded,
		// neither side exceeds the box. For example, a 300×300 box gives 200×200 for output
		// 200×200 but stays 300×300 for output 600×600.
		if (scale && outputX > 0 && outputY > 0
				&& (scaleUpIfNeeded || (outputX <= width && outputY <= height))) {
			width = outputX;
			height = outputY;
		}
		Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Drawing the box's source rectangle into the whole new bitmap does the scaling, and the
		// filter flag smooths it.
		new Canvas(cropped).drawBitmap(source, box, new Rect(0, 0, width, height),
				new Paint(Paint.FILTER_BITMAP_FLAG));

		Intent data = new Intent();
		data.putExtra("data", cropped);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Decodes the picture, reduced by a power of two until no side exceeds MAX_SIDE. Null when it
	 * cannot be read.
	 */
	private Bitmap loadBitmap(Uri uri) {
		if (uri == null) {
			return null;
		}
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			decode(uri, bounds);
			int sample = 1;
			// The sample grows in powers of two. A 4000×3000 picture gives 4000, 2000, then 1000,
			// so the sample is 4 and the decode is 1000×750. If the size cannot be read, the loop
			// does not run.
			while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
				sample *= 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			return decode(uri, options);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
		// A file Uri is opened straight from its path; any other Uri goes through the content
		// resolver.
		InputStream in = "file".equals(uri.getScheme())
				? new FileInputStream(uri.getPath())
				: getContentResolver().openInputStream(uri);
		if (in == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	/**
	 * The picture with the crop box (a HighlightView) drawn over it. Touching the box moves it,
	 * touching its edge resizes it; the view pans to keep the box on screen, and after a drag it
	 * zooms so that a very small box is shown larger.
	 */
	static final class CropImageView extends ImageViewTouchBase {
		/**
		 * Hit modes of HighlightView.getHitMode.
		 */
		private static final int HIT_NONE = 1;
		/**
		 * Any other non-NONE value from getHitMode marks an edge, and onTouchEvent treats all of
		 * these as resizing.
		 */
		private static final int HIT_MOVE = 32;

		/**
		 * The box is zoomed to fill this share of the view when it gets smaller than MIN_FILL.
		 */
		private static final float TARGET_FILL = 0.6f;
		private static final float MIN_FILL = 0.3f;
		/**
		 * Length of the zoom in milliseconds, passed to the base class's animated zoomTo.
		 */
		private static final float ZOOM_DURATION_MS = 300f;

		/**
		 * Package-private so that saveCrop can read it; null when there is no box.
		 */
		HighlightView highlight;
		private boolean circle;
		private int aspectX;
		private int aspectY;
		/**
		 * A plain listener until setCropListener replaces it, so the touch code never calls
		 * through null.
		 */
		private CropListener cropListener = new CropListener();
		private int motionEdge = HIT_NONE;
		private float lastX;
		private float lastY;

		CropImageView(Context context) {
			super(context);
		}

		/**
		 * Shape of the box made for the next bitmap: round, or with the ratio aspectX:aspectY
		 * (free when either is 0).
		 */
		void setCropSpec(boolean circle, int aspectX, int aspectY) {
			this.circle = circle;
			this.aspectX = aspectX;
			this.aspectY = aspectY;
		}

		void setCropListener(CropListener listener) {
			this.cropListener = listener;
		}

		Bitmap getSourceBitmap() {
			return bitmapDisplayed.getBitmap();
		}

		/**
		 * Also makes a new box once the bitmap is really shown (the view has a size).
		 */
		@Override
		public void setImageState(RotateBitmap bitmap, boolean recycle) {
			super.setImageState(bitmap, recycle);
			// A width of 0 means the view is not laid out yet; in that case no new box is made.
			if (getWidth() > 0) {
				makeHighlight();
			}
		}

		@Override
		public void zoomTo(float scale, float centerX, float centerY) {
			super.zoomTo(scale, centerX, centerY);
			if (highlight != null) {
				ensureVisible();
			}
		}

		@Override
		protected void onMatrixChanged(Matrix imageViewMatrix) {
			if (highlight != null) {
				// The highlight gets a copy of the new matrix and recomputes displayRect from it,
				// so ensureVisible and zoomToHighlight see the box where it is now drawn.
				highlight.imageMatrix.set(imageViewMatrix);
				highlight.updateDisplayRect();
				invalidate();
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (highlight != null) {
				highlight.draw(canvas);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (highlight == null) {
				return super.onTouchEvent(event);
			}
			float x = event.getX();
			float y = event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				motionEdge = highlight.getHitMode(x, y);
				if (motionEdge != HIT_NONE) {
					lastX = x;
					lastY = y;
					highlight.setMode(motionEdge == HIT_MOVE ? TouchMode.Move : TouchMode.Grow);
					cropListener.onCropStart();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (motionEdge != HIT_NONE) {
					// Passes only the change since the last event, then moves the reference point
					// so the next event does the same.
					highlight.moveOrResize(motionEdge, x - lastX, y - lastY);
					lastX = x;
					lastY = y;
					ensureVisible();
					cropListener.onCropMove();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (motionEdge != HIT_NONE) {
					motionEdge = HIT_NONE;
					highlight.setMode(TouchMode.None);
					cropListener.onCropEnd();
					// Zooms only once the drag has ended, so the view does not rescale under the
					// finger.
					zoomToHighlight();
				}
				break;
			default:
				break;
			}
			// Every event is consumed while a box exists, so the base class's own touch handling
			// never runs then.
			return true;
		}

		/**
		 * A centered box 4/5 of the picture, narrowed on one side to the fixed ratio if any.
		 */
		private void makeHighlight() {
			Bitmap bitmap = bitmapDisplayed.getBitmap();
			if (bitmap == null) {
				highlight = null;
				invalidate();
				return;
			}
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// A round box is square, so it counts as a fixed ratio of 1.
			boolean fixedAspect = circle || (aspectX > 0 && aspectY > 0);
			float cropWidth = width * 4 / 5f;
			float cropHeight = height * 4 / 5f;
			if (fixedAspect) {
				float ratio = circle ? 1f : aspectX / (float) aspectY;
				// Narrows the side that is too long. A 1000×600 picture with ratio 1 starts at
				// 800×480; since 800/480 > 1, the box becomes 480×480 at left 260, top 60.
				if (cropWidth / cropHeight > ratio) {
					cropWidth = cropHeight * ratio;
				} else {
					cropHeight = cropWidth / ratio;
				}
			}
			float left = (width - cropWidth) / 2f;
			float top = (height - cropHeight) / 2f;

			HighlightView view = new HighlightView(this);
			// The box is given in bitmap pixels, together with the bitmap's bounds and the current
			// image matrix.
			view.setup(getImageViewMatrix(), new Rect(0, 0, width, height),
					new RectF(left, top, left + cropWidth, top + cropHeight), circle, fixedAspect);
			view.active = true;
			highlight = view;
			invalidate();
		}

		/**
		 * Pans so that the box's left and top edges, or else its right and bottom ones, are on
		 * screen.
		 */
		private void ensureVisible() {
			Rect box = highlight.displayRect;
			// Left wins over right and top over bottom: a box from -30 to 1100 in a 1000-wide view
			// pans by +30.
			float dx = box.left < 0 ? -box.left : (box.right > getWidth() ? getWidth() - box.right : 0);
			float dy = box.top < 0 ? -box.top : (box.bottom > getHeight() ? getHeight() - box.bottom : 0);
			if (dx != 0 || dy != 0) {
				panBy(dx, dy);
			}
		}

		/**
		 * Zooms around the box so that it fills TARGET_FILL of the view when it has become smaller
		 * than MIN_FILL or larger than the view.
		 */
		private void zoomToHighlight() {
			Rect box = highlight.displayRect;
			float fill = Math.max(box.width() / (float) getWidth(), box.height() / (float) getHeight());
			// fill > 0 skips an empty box. For example, a 200×150 box in a 1000×1000 view has fill
			// 0.2, so the scale is multiplied by 0.6 / 0.2 = 3.
			if (fill > 0 && (fill < MIN_FILL || fill > 1f)) {
				zoomTo(getScale() * TARGET_FILL / fill, box.centerX(), box.centerY(), ZOOM_DURATION_MS);
			}
		}
	}
}
