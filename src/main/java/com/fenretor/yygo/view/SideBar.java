/*
 * Draws 27 evenly spaced labels down the view, highlights the one under the finger, and turns
 * touch heights into a label index. That index is kept in touched and drives both the drawing and
 * the popup text. The listener and textView are optional and are skipped while null.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z letter bar beside the city list: touching a letter shows it in the text view and
 * reports it to the listener.
 */
public class SideBar extends View {

	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView textView;
	private TextCallback listener;
	/**
	 * Index into LETTERS of the highlighted label; -1 means no finger is down and nothing is
	 * highlighted.
	 */
	private int touched = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(TextCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowHeight = (float) getHeight() / LETTERS.length;
		paint.setTextSize(rowHeight * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touched ? Color.rgb(46, 158, 79) : Color.DKGRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: a height of 540 and a y of 370 give 370 / 540 × 27 = 18.5, truncated to row 18,
		// "S"; the clamp below puts touches above or below the view on the first or last label.
		int row = (int) (event.getY() / getHeight() * LETTERS.length);
		row = Math.max(0, Math.min(LETTERS.length - 1, row));
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touched = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else if (row != touched) {
			touched = row;
			if (textView != null) {
				textView.setText(LETTERS[row]);
				textView.setVisibility(View.VISIBLE);
			}
			if (listener != null) {
				listener.onInput(LETTERS[row]);
			}
		}
		invalidate();
		return true;
	}
}
