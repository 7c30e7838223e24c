/*
 * Holds the state shared by the feedback callback and its result handler: the charger id, the
 * context, the user names, the unusable count and the shown dialog. The constructor wires both
 * helpers to this object. showDialog must run before any submission, since the prompt dialog is
 * what invokes the callback.
 */
package com.fenretor.yygo.chargermap;

import android.app.Dialog;
import android.content.Context;

import com.fenretor.yygo.callback.GenericCallback;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.PromptDialog;

public final class ChargerFeedbackDialog {

    String chargerId;
    Context context;
    private GenericCallback callback;
    Dialog dialog;
    HttpCallback resultHandler;
    int unusableCount;
    String nickname;
    String username;

    public ChargerFeedbackDialog(Context context, String chargerId) {
        this.unusableCount = 0;
        this.callback = new ChargerFeedbackCallback(this);
        this.resultHandler = new FeedbackResultHandler(this);
        this.context = context;
        this.chargerId = chargerId;
    }

    public final void showDialog() {
        // Each call builds a new dialog and overwrites the field, so the result handler dismisses
        // whichever dialog was shown last.
        this.dialog = new PromptDialog(this.context, 250, 140, 2130903061, 2131230726, 209, this.callback);
        this.dialog.show();
    }
}
