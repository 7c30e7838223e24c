/*
 * Two no-argument callbacks, leftClick and rightClick, returning nothing.
 */
package com.fenretor.yygo.view;

public abstract interface TopBarListener {
	public abstract void leftClick();

	public abstract void rightClick();
}
