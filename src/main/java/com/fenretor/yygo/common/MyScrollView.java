/*
 * ScrollView that reports its vertical offset to a ScrollListener on every touch event. After the
 * finger lifts, ScrollHandler keeps polling until the offset stops changing. ScrollHandler reads
 * and writes lastScrollY and handler directly, so those fields stay package-visible.
 */
package com.fenretor.yygo.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context, null);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 滚动接口对象
	ScrollListener scrollListener;

	public final void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

	// 消息处理对象
	Handler handler = new ScrollHandler(this);
	// 记录拖动时的滚动条位置信息
	int lastScrollY;

	// 手势事件回调
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if ((this.scrollListener != null)) {
			// lastScrollY is the baseline that ScrollHandler later compares against to detect
			// movement after release.
			this.lastScrollY = getScrollY();
			this.scrollListener.onScroll(this.lastScrollY);// 回调接口函数
		}
		switch (event.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_UP:
			// After 20 ms, ScrollHandler compares the current offset with lastScrollY. A changed
			// offset starts its 5 ms polling loop.
			this.handler.sendMessageDelayed(this.handler.obtainMessage(), 20L);// 拖动事件
		}
		return super.onTouchEvent(event);
	}
}
