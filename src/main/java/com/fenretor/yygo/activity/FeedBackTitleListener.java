/*
 * Handles the feedback screen's title bar: the left button closes the activity with a slide
 * animation, and the right button copies both input fields into the activity and submits only when
 * the feedback text is present.
 */
package com.fenretor.yygo.activity;

import android.widget.Toast;

import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.view.TopBarListener;

/**
 * 标题栏点击事件监听
 */
final class FeedBackTitleListener implements TopBarListener {
	// 声明变量
	private FeedBackActivity activity;

	// 构造方法初始化
	FeedBackTitleListener(FeedBackActivity feedBackActivity) {
		this.activity = feedBackActivity;
	}

	@Override
	public void leftClick() {
		activity.finish();
		activity.overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}

	@Override
	public void rightClick() {
		activity.feedbackText = activity.feedbackInput.getText() + "";
		activity.contactText = activity.contactInput.getText() + "";
		// Concatenating with an empty string turns a null value into the text "null", so that
		// literal is rejected the same way as empty input.
		if (!activity.feedbackText.equals("null") && activity.feedbackText.length() > 0) {
			FeedBackActivity.sendFeedback(activity);
		} else {
			Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
		}
	}
}
