/*
 * Turns the reply to a charger feedback post into a toast and closes the feedback dialog in every
 * outcome: a network error, any reply code, or a body that is not JSON.
 */
package com.fenretor.yygo.chargermap;

import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackResultHandler implements HttpCallback {

    private ChargerFeedbackDialog owner;

    FeedbackResultHandler(ChargerFeedbackDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(int errorCode, int requestTag) {
        Toast.makeText(owner.context, "抱歉提交失败", Toast.LENGTH_SHORT).show();
        // The dialog is null when showDialog was never called on the owner.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }

    @Override
    public final void onResult(HttpTask task, int requestTag) {
        String response = task.getResult();
        try {
            int code = new JSONObject(response).getInt("code");
            // 201 shows a thank-you toast and -201 a failure toast; any other code shows nothing
            // but still closes the dialog.
            if (code == 201) {
                Toast.makeText(owner.context, "提交成功谢谢您的反馈",
                        Toast.LENGTH_SHORT).show();
            } else if (code == -201) {
                Toast.makeText(owner.context, "抱歉您的反馈未能成功提交",
                        Toast.LENGTH_SHORT).show();
            }
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
        } catch (JSONException e) {
            // Reached when the body is not JSON or lacks an integer code.
            Toast.makeText(owner.context, "抱歉您的反馈未能成功提交",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
        }
    }
}
