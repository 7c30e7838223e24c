package com.fenretor.batterycarclient.wheelview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup with one wheel to choose an age from 1 to 100, starting at 25. 确定 tells the
 * listener the chosen age as text and closes it; 取消 only closes it. Show it with
 * showAtLocation(parent, Gravity.BOTTOM, 0, 0).
 */
public class AgeWheelPicker extends PopupWindow implements View.OnClickListener {
	private static final int MIN_AGE = 1;
	private static final int MAX_AGE = 100;
	private static final int DEFAULT_AGE = 25;

	private final NumberPicker wheel;
	private final TextView confirmButton;
	private final TextView cancelButton;
	private OnAgeWheelListener listener;

	public AgeWheelPicker(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = createButton(context, "取消", density);
		confirmButton = createButton(context, "确定", density);
		View space = new View(context);
		bar.addView(cancelButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
		bar.addView(confirmButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(bar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density)));

		wheel = new NumberPicker(context);
		wheel.setMinValue(MIN_AGE);
		wheel.setMaxValue(MAX_AGE);
		wheel.setValue(DEFAULT_AGE);
		wheel.setWrapSelectorWheel(false);
		wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
		root.addView(wheel, wheelParams);

		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setOnAgeSelectedListener(OnAgeWheelListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton && listener != null) {
			listener.onAgeSelected(String.valueOf(wheel.getValue()));
		}
		dismiss();
	}

	private TextView createButton(Context context, String text, float density) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(0xFF037BFF);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);
		int padding = Math.round(16 * density);
		button.setPadding(padding, 0, padding, 0);
		button.setOnClickListener(this);
		return button;
	}
}
