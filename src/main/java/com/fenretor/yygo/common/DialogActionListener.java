package com.fenretor.yygo.common;

import android.view.View;

/**
 * 对话框按钮点击监听器
 */
final class DialogActionListener implements View.OnClickListener {
	private final int position;
	private final DialogCallback callback;
	private DialogUtil dialog;

	DialogActionListener(DialogUtil paramAlertDialog,
			DialogCallback paramActionSheetDialogOnSubmitListener, int position) {
		this.dialog = paramAlertDialog;
		this.callback = paramActionSheetDialogOnSubmitListener;
		this.position = position;
	}

	@Override
	public final void onClick(View paramView) {
		// The callback runs before dismiss, so an exception thrown by it leaves the dialog open.
		this.callback.execute();
		this.dialog.dialog.dismiss();
	}
}
