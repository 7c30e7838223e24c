/*
 * Action that DialogActionListener runs when a dialog item is clicked.
 */
package com.fenretor.yygo.common;

/**
 * Sheet对象点击回调接口
 */
public interface DialogCallback {
	public abstract void execute();
}
