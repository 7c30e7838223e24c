/*
 * Polls the owning MyScrollView, re-posting itself every 5 ms while the offset keeps changing. It
 * notifies the listener on each message, so the last call reports the settled offset and no
 * further message is posted.
 */
package com.fenretor.yygo.common;

import android.os.Handler;
import android.os.Message;

/**
 * 消息对象 滚动位置检测
 */
final class ScrollHandler extends Handler {
	private MyScrollView scrollView;

	ScrollHandler(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final void handleMessage(Message message) {
		int scrollY = this.scrollView.getScrollY();// 获取当前y坐标
		if (this.scrollView.lastScrollY != scrollY) {// 若y坐标值与记录值不同，则启动间隔
			this.scrollView.lastScrollY = scrollY;
			this.scrollView.handler.sendMessageDelayed(
					this.scrollView.handler.obtainMessage(), 5);
		}
		if (this.scrollView.scrollListener != null) {// 通知处理
			this.scrollView.scrollListener.onScroll(scrollY);// 调用接口中的处理
		}
	}
}
