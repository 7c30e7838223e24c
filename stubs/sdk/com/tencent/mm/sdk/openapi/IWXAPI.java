// Stand-in for the WeChat Open SDK (not served; WeChat sign-in is an outside service that is not
// rebuilt): the API handle the app registers and sends its auth request through.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The SDK's interface has more methods, such as isWXAppInstalled and sendResp.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
