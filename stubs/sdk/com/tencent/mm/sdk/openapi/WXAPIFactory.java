// Stand-in for the WeChat Open SDK (not served). WeChat is another app and a sign-in service that
// is not rebuilt: this handle plays it. sendReq answers a sign-in request as WeChat would, by
// starting <package>.wxapi.WXEntryActivity with the answer; handleIntent hands that answer to the
// activity. The user's choice in WeChat is userAnswer (ERR_OK unless a test sets another code).
// The WeChat user signed in on the phone is userUnionid (a new WeChat user unless set); the one-time
// code is "<unionid>.<nonce>", so the server stand-in, which plays WeChat's servers too, can tell
// whose it is.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {
    public static int userAnswer = BaseResp.ErrCode.ERR_OK;
    public static String userUnionid = "oWx" + UUID.randomUUID().toString().replace("-", "");

    /**
     * appId and checkSignature are ignored in this stub; the SDK's handle keeps the app id and may
     * check WeChat's signature.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredId;

            @Override
            public boolean registerApp(String id) {
                registeredId = id;
                // Always true in this stub; the SDK's registerApp gives false when WeChat is not
                // installed.
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only the errcode extra is looked at here, and every answer becomes a
                // SendAuth.Resp, whatever command it was for; the SDK reads the command type from
                // the intent first.
                if (intent == null || !intent.hasExtra("_wxapi_errcode")) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_errcode", BaseResp.ErrCode.ERR_OK);
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registeredId == null || !(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("_wxapi_errcode", userAnswer);
                if (userAnswer == BaseResp.ErrCode.ERR_OK) {
                    intent.putExtra("_wxapi_sendauth_resp_token", userUnionid + "." + UUID.randomUUID().toString().replace("-", ""));
                }
                context.startActivity(intent);
                return true;
            }
        };
    }
}
