/*
 * Parses one page of evaluations into UserEvaluate items. The loading flag and page counter on
 * ShopInfoDetail link each reply to the next page request: a reply that arrives while loading is
 * set clears the flag and advances the page. Code -201 on a page after the first shows a "no more
 * comments" toast. A network error is only logged.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.bean.UserEvaluate;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one page of shop evaluations to detail.list.
 */
final class ShopEvaluationCallback implements HttpCallback {
    private ShopInfoDetail detail;

    ShopEvaluationCallback(final ShopInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(final int error, final int requestTag) {
        Log.d("ShopInfoDetail", "getContent错误信息：" + error);
    }

    @Override
    public void onResult(final HttpTask task, final int requestTag) {
        final String getContent = task.getResult();
        Log.d("ShopInfoDetail", getContent);
        JSONObject jsonObject;
        JSONArray Evaluation;
        try {
            jsonObject = new JSONObject(getContent);
            final int returnCode = jsonObject.getInt("code");
            final int currentPage = jsonObject.getInt("page");
            // The page advances only when loading was set, so a reply that arrives while loading
            // is false leaves the page number unchanged.
            if (detail.loading) {
                detail.loading = false;
                detail.page++;
            }
            // -201 means an empty page: on page 1 nothing is shown, and on later pages a toast is
            // shown. In both cases the array is still read, and if the "Evaluation" key is missing
            // a JSONException is thrown, caught below and logged.
            if (returnCode == -201 && currentPage == 1) {
                // 初始数据加载完毕
            } else if (returnCode == -201 && currentPage > 1) {
                Toast.makeText(detail, "暂无更多评论", Toast.LENGTH_SHORT).show();
            }
            Evaluation = jsonObject.getJSONArray("Evaluation");
            if (Evaluation.length() > 0) {
                for (int i = 0; i < Evaluation.length(); i++) {
                    final JSONObject eveobject = Evaluation.getJSONObject(i);
                    final String user_evaluation = eveobject.getString("user_evaluation");
                    final String nick_name = eveobject.getString("nick_name");
                    final String add_date = eveobject.getString("add_date");
                    final String scoreStr = eveobject.getString("score");
                    final UserEvaluate evaluate = new UserEvaluate();
                    evaluate.setEvaluatedetail(user_evaluation);
                    evaluate.setUsername(nick_name);
                    // Only the first ten characters of the date are kept, so "yyyy-MM-dd HH:mm:ss"
                    // becomes "yyyy-MM-dd".
                    evaluate.setAdd_date(add_date.substring(0, 10));
                    // score 对应Float
                    evaluate.setScore(java.lang.Float.parseFloat(scoreStr));
                    detail.list.add(evaluate);
                    Log.d("ShopInfoDetail", "用户评价" + nick_name + "   内容" + user_evaluation);
                }
            }
        } catch (final JSONException e) {
            // If a JSON error occurs partway through the array, the items already added from this
            // page stay in detail.list.
            e.printStackTrace();
        }
    }

}
