/*
 * Click handler that only dismisses the DialogUtil's dialog and runs no callback.
 */
package com.fenretor.yygo.common;

import android.view.View;

/**
 * 对话框按钮点击监听器
 */
final class DialogDismissListener implements View.OnClickListener {
	private DialogUtil dialog;

	DialogDismissListener(DialogUtil dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dialog.dismiss();
	}

}
