/*
 * Single-method callback that receives one String through onInput.
 */
package com.fenretor.yygo.view;

public abstract interface TextCallback {
	public abstract void onInput(String text);
}
