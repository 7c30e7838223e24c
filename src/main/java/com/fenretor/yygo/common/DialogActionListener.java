/*
 * On click, runs the item's callback first and only then dismisses the dialog held by the given
 * DialogUtil.
 */
package com.fenretor.yygo.common;

import android.view.View;

/**
 * 对话框按钮点击监听器
 */
final class DialogActionListener implements View.OnClickListener {
	private final int position;
	private final DialogCallback callback;
	private DialogUtil dialog;

	DialogActionListener(DialogUtil dialog,
			DialogCallback callback, int position) {
		this.dialog = dialog;
		this.callback = callback;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.callback.execute();
		this.dialog.dialog.dismiss();
	}
}
