package com.fenretor.yygo.chargermap;

import android.net.Uri;

import com.fenretor.yygo.callback.GenericCallback;
import com.fenretor.yygo.common.PreferenceUtil;

final class ChargerFeedbackCallback implements GenericCallback {

    private ChargerFeedbackDialog owner;

    ChargerFeedbackCallback(ChargerFeedbackDialog paramChargerFeedbackDialog) {
        owner = paramChargerFeedbackDialog;
    }

    @Override
    public final <T> void deliver(T paramT) {
        if ((paramT instanceof Integer)) {
            owner.unusableCount = Integer.parseInt(paramT.toString());
        }
        owner.nickname = ((String) PreferenceUtil.getValue(owner.context,
                "nickname", ""));
        owner.username = ((String) PreferenceUtil.getValue(owner.context,
                "username", ""));
        String str = new StringBuffer(
                "http://api.service.example/ebike/interface/map/chargerEvaluation.do").toString();
        String localStringBuilder = "username=" + Uri.encode(owner.username) + "&nickname="
                + Uri.encode(owner.nickname) + "&chargerid=" + owner.chargerId
                + "&unusable=" + owner.unusableCount;
        NetRequestUtil.getInstance();
        NetRequestUtil
                .sendRequest(str, 1, localStringBuilder,
                        owner.resultHandler, 0);
    }
}
