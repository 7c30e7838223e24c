/*
 * Reports the result of a feedback submission to the user for FeedBackActivity: a network error,
 * or any reply that is not a JSON object whose code is 201, shows a failure toast and leaves the
 * screen open, while code 201 thanks the user and closes the activity.
 */
package com.fenretor.yygo.activity;

import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONObject;

final class FeedBackCallback implements HttpCallback{

    private FeedBackActivity feedBackActivity;

    FeedBackCallback(FeedBackActivity activity){
        this.feedBackActivity = activity;
    }

    @Override
    public final void onError(int errorCode,int requestTag) {
        Toast.makeText(feedBackActivity, "抱歉失败,请检查是否是网络原因", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(HttpTask result,int requestTag) {
        String response = result.getResult();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            int code = jsonResponse.getInt("code");
            // Only 201 counts as success; any other value, such as 200, goes to the failure toast.
            if (code == 201) {
                Toast.makeText(feedBackActivity,"提交成功，谢谢您的反馈", Toast.LENGTH_SHORT).show();
                feedBackActivity.finish();
            } else {
                Toast.makeText(feedBackActivity,"抱歉,提交失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(feedBackActivity,"抱歉,提交失败", Toast.LENGTH_SHORT).show();
        }
    }
}
