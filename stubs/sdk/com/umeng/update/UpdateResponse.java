// Stand-in for the Umeng update SDK (its service is not served here): what the update server said.
package com.umeng.update;

/**
 * The SDK's response also has hasUpdate and the download path; only these three fields are kept
 * here.
 */
public class UpdateResponse {
    public final int versionCode;
    public final String version;
    public final String updateLog;

    public UpdateResponse(int versionCode, String version, String updateLog) {
        this.versionCode = versionCode;
        this.version = version;
        this.updateLog = updateLog;
    }
}
