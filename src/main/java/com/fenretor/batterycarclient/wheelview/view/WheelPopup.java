/*
 * Builds, in code, the frame the pickers share: a white column with a button bar on top and a
 * horizontal row that subclasses fill by calling addWheel from their constructors. Both buttons
 * report to onClick. For 确定 it runs the subclass's onConfirm before dismissing, so onConfirm still
 * reads the wheels' current values.
 */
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
 * Bottom popup with a 取消/确定 bar over a row of wheels. 确定 calls onConfirm and closes it;
 * 取消 only closes it. Show it with showAtLocation(parent, Gravity.BOTTOM, 0, 0).
 */
abstract class WheelPopup extends PopupWindow implements View.OnClickListener {

	private final TextView confirmButton;
	private final LinearLayout wheels;

	WheelPopup(Context context) {
		super(context);
		// Sizes below are given in dp and multiplied by this; for example, 44 dp is 132 px at
		// density 3.
		float density = context.getResources().getDisplayMetrics().density;

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		TextView cancelButton = createButton(context, "取消", density);
		confirmButton = createButton(context, "确定", density);
		bar.addView(cancelButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// An empty view with weight 1 takes all the free width, which pushes 取消 to the left edge
		// and 确定 to the right.
		bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
		bar.addView(confirmButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(bar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density)));

		wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		// Centers the wheels and their unit labels as one group.
		wheels.setGravity(Gravity.CENTER);
		root.addView(wheels, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup take key events such as back, and outside-touchable lets a
		// touch outside the popup close it.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Adds a wheel from min to max, followed by its unit when there is one.
	 */
	final NumberPicker addWheel(int min, int max, String unit) {
		Context context = wheels.getContext();
		NumberPicker wheel = new NumberPicker(context);
		wheel.setMinValue(min);
		wheel.setMaxValue(max);
		// Keeps the picker's inner text field from taking focus, so tapping a wheel does not bring
		// up the keyboard to type a value.
		wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// Wheels and labels appear left to right in the order of the addWheel calls.
		wheels.addView(wheel);
		if (unit != null) {
			TextView label = new TextView(context);
			label.setText(unit);
			label.setTextColor(Color.BLACK);
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			wheels.addView(label);
		}
		return wheel;
	}

	/**
	 * Tells the listener what the wheels show.
	 */
	abstract void onConfirm();

	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			onConfirm();
		}
		dismiss();
	}

	private TextView createButton(Context context, String text, float density) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(0xFF037BFF);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);
		// 16 dp of side padding makes each button wider and easier to tap.
		int padding = Math.round(16 * density);
		button.setPadding(padding, 0, padding, 0);
		button.setOnClickListener(this);
		return button;
	}
}
