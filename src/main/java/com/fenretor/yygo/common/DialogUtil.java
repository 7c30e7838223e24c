/*
 * Builds a bottom action sheet in code from three kinds of object: the Dialog and its layouts made
 * by builder(), the SheetItem records collected by addSheetItem, and the row listeners made in
 * show(). Item rows are wired to DialogActionListener and the cancel row to DialogDismissListener,
 * each given this instance. The dialog and sheetLayout fields are null until builder() runs.
 */
package com.fenretor.yygo.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenretor.yygo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet: a dialog at the bottom of the screen with one row per sheet item and a
 * separate "取消" row under them. Tapping a row runs its callback and closes the sheet; "取消" only
 * closes it. Call builder() first, then the setters and addSheetItem, then show().
 */
public class DialogUtil {
	/**
	 * Text colors of the sheet rows.
	 */
	public enum SheetItemColor {
		/**
		 * Each constant carries the text color that show() gives rows using it.
		 */
		Blue(0xFF037BFF);

		final int color;

		SheetItemColor(int color) {
			this.color = color;
		}
	}

	/**
	 * Sizes in dp; dp() turns them into pixels using the density read once in the constructor.
	 */
	private static final int ROW_HEIGHT_DP = 45;
	private static final int MARGIN_DP = 8;
	private static final int CORNER_DP = 8;
	private static final int CANCEL_COLOR = 0xFF333333;
	private static final int DIVIDER_COLOR = 0xFFDDDDDD;
	private static final int PRESSED_COLOR = 0xFFDADADA;

	private final Context context;
	/**
	 * Pixels per dp, e.g. 2.0 on a 320 dpi screen, so the 45 dp row height becomes 90 px.
	 */
	private final float density;

	/**
	 * Created by builder(); the row listeners close it.
	 */
	Dialog dialog;
	private LinearLayout sheetLayout;
	private List<SheetItem> sheetItems;

	public DialogUtil(Context context) {
		this.context = context;
		this.density = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Creates the dialog: a full-width window at the bottom holding the (still empty) item panel and
	 * the cancel row.
	 */
	public DialogUtil builder() {
		int margin = dp(MARGIN_DP);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		// Padding on every side keeps both the item panel and the cancel row off the screen edges
		// by the margin.
		root.setPadding(margin, margin, margin, margin);

		sheetLayout = new LinearLayout(context);
		sheetLayout.setOrientation(LinearLayout.VERTICAL);
		// Item rows have transparent backgrounds when not pressed, so this single rounded white
		// shape shows behind all of them.
		sheetLayout.setBackgroundDrawable(rounded(Color.WHITE));
		root.addView(sheetLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView cancel = createRow("取消", CANCEL_COLOR);
		cancel.setTypeface(Typeface.DEFAULT_BOLD);
		// The cancel row sits apart from the panel, below the margin, so it gets its own rounded
		// background in both pressed and normal states.
		cancel.setBackgroundDrawable(pressable(rounded(Color.WHITE), rounded(PRESSED_COLOR)));
		cancel.setOnClickListener(new DialogDismissListener(this));
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP));
		cancelParams.topMargin = margin;
		root.addView(cancel, cancelParams);

		dialog = new Dialog(context, R.style.DialogUtilStyle);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		// A transparent window background lets only the two rounded panels show, with the gap
		// between them see-through.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Bottom gravity together with the full-width layout on the next line pins the sheet to
		// the bottom edge across the whole width.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	/**
	 * Both this and setCanceledOnTouchOutside call into dialog, so they throw NullPointerException
	 * if builder() has not run.
	 */
	public DialogUtil setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public DialogUtil setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * Adds a row; rows show in the order they were added. A null color gives Blue.
	 */
	public DialogUtil addSheetItem(String text, SheetItemColor color, DialogCallback callback) {
		// The list is created on first use; show() treats a list that was never created as zero
		// items.
		if (sheetItems == null) {
			sheetItems = new ArrayList<SheetItem>();
		}
		sheetItems.add(new SheetItem(this, text, color, callback));
		return this;
	}

	/**
	 * Builds the item rows, divided by thin lines, and shows the sheet. With no items only the
	 * cancel row shows.
	 */
	public void show() {
		// Clears rows from an earlier show(), so calling show() again rebuilds the panel instead
		// of doubling the rows.
		sheetLayout.removeAllViews();
		int count = sheetItems == null ? 0 : sheetItems.size();
		for (int i = 0; i < count; i++) {
			SheetItem item = sheetItems.get(i);
			// Dividers go only between rows: with three items, rows 0, 1 and 2 get dividers before
			// 1 and 2, two in all.
			if (i > 0) {
				View divider = new View(context);
				divider.setBackgroundColor(DIVIDER_COLOR);
				// The height 1 is in raw pixels, not dp, so the divider stays one pixel thick at
				// any density.
				sheetLayout.addView(divider, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			SheetItemColor color = item.color == null ? SheetItemColor.Blue : item.color;
			TextView row = createRow(item.text, color.color);
			row.setBackgroundDrawable(pressable(new ColorDrawable(Color.TRANSPARENT),
					new ColorDrawable(PRESSED_COLOR)));
			// The listener gets the row index together with the callback, and gets this instance
			// so the sheet can be closed.
			row.setOnClickListener(new DialogActionListener(this, item.callback, i));
			sheetLayout.addView(row, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP)));
		}
		// GONE takes the empty panel out of the layout, so only the cancel row and its top margin
		// remain.
		sheetLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		dialog.show();
	}

	/**
	 * Shared row styling: 18sp centred text. setClickable makes the pressed state of the row's
	 * background drawable show on touch.
	 */
	private TextView createRow(String text, int color) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setTextColor(color);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		row.setGravity(Gravity.CENTER);
		row.setClickable(true);
		return row;
	}

	private GradientDrawable rounded(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(dp(CORNER_DP));
		return drawable;
	}

	private static Drawable pressable(Drawable normal, Drawable pressed) {
		StateListDrawable states = new StateListDrawable();
		// The pressed entry must come before the empty state set, because a StateListDrawable uses
		// the first entry that matches and the empty set matches every state.
		states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		states.addState(new int[0], normal);
		return states;
	}

	private int dp(int value) {
		// Rounds to the nearest pixel, e.g. at density 1.5, 8 dp gives 12 px, and 45 dp gives
		// 67.5, rounded to 68.
		return Math.round(value * density);
	}
}
