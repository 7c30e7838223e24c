/*
 * Receives WeChat SDK callbacks for the login flow: the intent is handed to the shared wxApi,
 * which then calls onReq or onResp on this activity. On a successful auth it posts the returned
 * code to the server, records a state code in AppPrefs and closes. The server reply goes to
 * WXUserInfoCallback, which may start WXPhotoCheckTask, and that task's result comes back through
 * handler. Every response path calls finish().
 */
package com.fenretor.yygo.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.http.HttpCallback;

/**
 * Function : 用户通过微信登陆的回调界面<br>
 **/
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These are server result codes compared by WXUserInfoCallback: "100" needs account binding,
     * "201" is a full login and "-201" is a failure.
     */
    String bindRequiredCode = "100";
    String loginSuccessCode = "201";
    String loginFailureCode = "-201";
    private HttpCallback userInfoCallback = new WXUserInfoCallback(this);
    /**
     * The handler is created on the thread that builds the activity, so messages sent from the
     * photo-check thread are handled on that thread.
     */
    Handler handler = new WXEntryHandler(this);

    private void handleIntent(Intent intent) {
        TravelApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery when the activity is
        // reused.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes other than the three listed set no state code and only reach finish().
        switch (resp.errCode) {
            // The WeChat auth code is posted with type=1 and the reply goes to userInfoCallback.
            // The state 5000 is recorded right after sending, before the server has answered.
            case BaseResp.ErrCode.ERR_OK:// 登陆成功
                // 获取code
                @SuppressWarnings("static-access")
                String code = ((SendAuth.Resp) resp).code;
                // 准备地址
                String url = new StringBuffer(
                        "https://service.example/ebike/interface/wechat/getWxUserInfo.do")
                        .toString();
                // 准备参数
                String postContent = "code=" + code + "&type=1";
                // 发送请求
                NetRequestUtil.getInstance().sendRequest(url,
                        1, postContent,
                        userInfoCallback, 0);
                // 记录登陆成功状态
                AppPrefs.getInstance(this).setStateCode(5000);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: // 用户拒绝授权
                // 记录登陆失败状态
                AppPrefs.getInstance(this).setStateCode(5001);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                // 记录登陆失败状态
                AppPrefs.getInstance(this).setStateCode(5002);
                break;
        }
        // Closes after every response, including success. The pending request and the later photo
        // check still hold a reference to this instance.
        finish();
    }
}
