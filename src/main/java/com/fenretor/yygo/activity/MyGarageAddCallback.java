/*
 * Handles the reply to the add-vehicle request. A JSON code of 201 shows a success toast and
 * closes the add screen with result 3001. Any other code or an unreadable reply shows a failure
 * toast and leaves the screen open, so the user can submit again. A network error only shows a
 * toast.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONObject;

final class MyGarageAddCallback implements HttpCallback {

    private MyGarageAddInfo addInfo;

    MyGarageAddCallback(final MyGarageAddInfo info) {
        this.addInfo = info;
    }

    @Override
    public void onError(final int errorCode, final int requestTag) {
        Toast.makeText(addInfo, "抱歉失败,请检查是否是网络原因", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResult(final HttpTask task, final int requestTag) {
        final String response = task.getResult();
        Log.d("MyGarage", "getContent信息：" + response);
        JSONObject object;

        try {
            object = new JSONObject(response);
            final int returnCode = object.getInt("code");
            if (returnCode == 201) {
                Toast.makeText(addInfo, "新增成功", Toast.LENGTH_SHORT).show();
                addInfo.setResult(3001);
                addInfo.finish();

            }else {
                Toast.makeText(addInfo, "抱歉失败", Toast.LENGTH_SHORT).show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(addInfo, "抱歉失败", Toast.LENGTH_SHORT).show();
        }
    }

}
