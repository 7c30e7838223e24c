/*
 * Sends a charger feedback report when the prompt dialog hands back a value. An Integer value is
 * stored on the owning dialog as the unusable count, the saved user names are read fresh from
 * preferences, and all of it is posted as form data with the charger id. The owner's result
 * handler then reports the outcome.
 */
package com.fenretor.yygo.chargermap;

import android.net.Uri;

import com.fenretor.yygo.callback.GenericCallback;
import com.fenretor.yygo.common.PreferenceUtil;

final class ChargerFeedbackCallback implements GenericCallback {

    private ChargerFeedbackDialog owner;

    ChargerFeedbackCallback(ChargerFeedbackDialog owner) {
        this.owner = owner;
    }

    @Override
    public final <T> void deliver(T value) {
        // A non-Integer value keeps the earlier count, which is 0 on a fresh dialog.
        if ((value instanceof Integer)) {
            owner.unusableCount = Integer.parseInt(value.toString());
        }
        owner.nickname = ((String) PreferenceUtil.getValue(owner.context,
                "nickname", ""));
        owner.username = ((String) PreferenceUtil.getValue(owner.context,
                "username", ""));
        String url = new StringBuffer(
                "http://api.service.example/ebike/interface/map/chargerEvaluation.do").toString();
        // Names are URI-encoded, so a space becomes %20; the charger id and count go in as they
        // are.
        String params = "username=" + Uri.encode(owner.username) + "&nickname="
                + Uri.encode(owner.nickname) + "&chargerid=" + owner.chargerId
                + "&unusable=" + owner.unusableCount;
        NetRequestUtil.getInstance();
        NetRequestUtil
                .sendRequest(url, 1, params,
                        owner.resultHandler, 0);
    }
}
