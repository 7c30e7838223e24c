package com.fenretor.yygo.chargermap;

import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackResultHandler implements HttpCallback {

    private ChargerFeedbackDialog owner;

    FeedbackResultHandler(ChargerFeedbackDialog paramChargerFeedbackDialog) {
        owner = paramChargerFeedbackDialog;
    }

    @Override
    public final void onError(int paramInt1, int paramInt2) {
        Toast.makeText(owner.context, "抱歉提交失败", Toast.LENGTH_SHORT).show();
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }

    @Override
    public final void onResult(HttpTask paramHttpTask, int paramInt) {
        String str = paramHttpTask.getResult();
        try {
            int i = new JSONObject(str).getInt("code");
            if (i == 201) {
                Toast.makeText(owner.context, "提交成功谢谢您的反馈",
                        Toast.LENGTH_SHORT).show();
            } else if (i == -201) {
                Toast.makeText(owner.context, "抱歉您的反馈未能成功提交",
                        Toast.LENGTH_SHORT).show();
            }
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
        } catch (JSONException e) {
            Toast.makeText(owner.context, "抱歉您的反馈未能成功提交",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
        }
    }
}
