/*
 * Submits a shop evaluation from the ShopEvaluate screen. When logged in it reads the comment,
 * builds a comma-separated list of tag numbers from the six tag flags and posts shop id, rating,
 * username, nickname, comment and tag list, with the reply going to evaluate.callback. The score
 * sent is ratingValue, which RatingChangeListener updates on each rating change. When not logged
 * in, only a login reminder is shown and nothing is sent.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.R;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.common.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class EvaluateSubmitClickListener implements OnClickListener {

    private ShopEvaluate evaluate;

    EvaluateSubmitClickListener(final ShopEvaluate evaluate) {
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(final View v) {
        // 如果已经登录走这步
        if (TravelApplication.isLoggedIn()) {
            evaluate.remark = evaluate.commentInput.getText().toString();
            // A retried submit builds the tag list afresh.
            evaluate.content = "";
            // 分好几步检测label是否被选中
            if (evaluate.tag1Selected == false) {
                evaluate.content += "1" + ",";
            }
            if (evaluate.tag2Selected == false) {
                evaluate.content += "2" + ",";
            }
            if (evaluate.tag3Selected == false) {
                evaluate.content += "3" + ",";
            }
            if (evaluate.tag4Selected == false) {
                evaluate.content += "4" + ",";
            }
            if (evaluate.tag5Selected == false) {
                evaluate.content += "5" + ",";
            }
            if (evaluate.tag6Selected == false) {
                evaluate.content += "6" + ",";
            }
            if (CommonUtils.isBlank(evaluate.content) == false) {
                // The last comma is dropped, so "1,3," becomes "1,3". This step and the request
                // happen only when CommonUtils.isBlank(content) is false.
                evaluate.content = evaluate.content.substring(0, evaluate.content.length() - 1);
                final StringBuffer url = new StringBuffer("http://service.example/ebike/interface/map/shopEvaluation.do");
                // 最后参数传递
                final String params = "shopid=" + encode(String.valueOf(evaluate.shopId)) + "&score=" + evaluate.ratingValue + "&username="
                        + encode((String) PreferenceUtil.getValue(evaluate, "username", "")) + "&nickname="
                        + encode((String) PreferenceUtil.getValue(evaluate, "nickname", "")) + "&evaluation=" + encode(evaluate.remark)
                        + "&shoplabel=" + encode(evaluate.content);
                // 验证传递参数
                Log.d("ShopEvaluate", "params:" + params);
                NetRequestUtil.getInstance().sendRequest(url.toString(), 1, params, evaluate.callback, 0);
            } else {
                // No request is sent in this branch.
                Toast.makeText(evaluate, "请选中至少一个标签", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(evaluate, R.string.login_reminder_text, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * UTF-8 support is required on every Java platform, so the checked exception is rethrown
     * unchecked.
     */
    private static String encode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
