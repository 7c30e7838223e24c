/*
 * Handles the reply to the delete request sent from the vehicle info screen. It follows the same
 * pattern as the add callback: code 201 toasts success and closes the screen with result 3003. Any
 * other code, unreadable JSON or a network error only shows a failure toast and keeps the screen
 * open.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONObject;

final class MyGarageDeleteCallback implements HttpCallback {

    private MyGarageAddInfo addInfo;

    MyGarageDeleteCallback(final MyGarageAddInfo info) {
        this.addInfo = info;
    }

    @Override
    public void onError(final int errorCode, final int requestTag) {
        Toast.makeText(addInfo, "抱歉删除失败,请检查是否是网络原因", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResult(final HttpTask task, final int requestTag) {
        final String response = task.getResult();
        Log.d("MyGarage", "getContent信息：" + response);
        JSONObject object;

        try {
            object = new JSONObject(response);
            final int returnCode = object.getInt("code");
            // Result 3003 lets the opener tell a deletion apart from an add, which finishes with
            // 3001, and a back press, which finishes with 3005.
            if (returnCode == 201) {
                Toast.makeText(addInfo, "删除成功", Toast.LENGTH_SHORT).show();
                addInfo.setResult(3003);
                addInfo.finish();
            }else {
                Toast.makeText(addInfo, "抱歉删除失败", Toast.LENGTH_SHORT).show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(addInfo, "抱歉删除失败", Toast.LENGTH_SHORT).show();
        }
    }

}
