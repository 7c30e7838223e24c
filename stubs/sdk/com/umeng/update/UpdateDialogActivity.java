// Stand-in for the Umeng update SDK (its service is not served here): the screen its update dialog
// shows on, so showUpdateDialog works from any context (an application context has no window);
// like the real SDK's, it is declared in the manifest.
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class UpdateDialogActivity extends Activity {
    static final String VERSION = "version";
    static final String UPDATE_LOG = "update_log";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both buttons only close the dialog in this stub; in the SDK the update button starts
        // downloading the new version.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + getIntent().getStringExtra(VERSION))
                .setMessage(getIntent().getStringExtra(UPDATE_LOG))
                .setPositiveButton("立即更新", null)
                .setNegativeButton("以后再说", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
