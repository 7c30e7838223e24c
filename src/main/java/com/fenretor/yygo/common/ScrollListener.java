/*
 * Receives a MyScrollView's vertical scroll offset in pixels.
 */
package com.fenretor.yygo.common;

public abstract interface ScrollListener {
	public abstract void onScroll(int scrollY);
}
