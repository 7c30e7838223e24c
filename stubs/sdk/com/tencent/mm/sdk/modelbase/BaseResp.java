// Stand-in for the WeChat Open SDK (not served): WeChat's answer, with its error code.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    /**
     * Holds only three of the SDK's error codes; the SDK defines more, such as ERR_COMM.
     */
    public static final class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = -2;
        public static final int ERR_AUTH_DENIED = -4;
    }
}
