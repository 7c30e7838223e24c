/*
 * Handles the evaluation submit reply. Code 201 shows a success toast, and the screen closes after
 * every reply that reaches onResult, readable or not. onError only logs the error, so the screen
 * stays open.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

final class ShopEvaluateCallback implements HttpCallback {
    private ShopEvaluate evaluate;

    ShopEvaluateCallback(final ShopEvaluate evaluate) {
        this.evaluate = evaluate;
    }

    @Override
    public void onError(final int error, final int requestTag) {
        Log.d("ShopEvaluate", "getContent错误信息：" + error);
    }

    @Override
    public void onResult(final HttpTask task, final int requestTag) {
        final String getContent = task.getResult();
        Log.d("ShopEvaluate", getContent);
        JSONObject object;

        try {
            object = new JSONObject(getContent);
            final int returnCode = object.getInt("code");
            // Codes other than 201 show no toast, but the screen still closes below.
            if (returnCode == 201) {
                Toast.makeText(evaluate, "提交成功", Toast.LENGTH_SHORT).show();
            }
        } catch (final JSONException e) {
            Toast.makeText(evaluate, "提交失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // This runs after the try block, so the screen closes even when the JSON cannot be read.
        evaluate.finish();
    }

}
