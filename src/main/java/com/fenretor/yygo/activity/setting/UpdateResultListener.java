/*
 * Receives the Umeng update-check outcome started from SettingActivity's update row. It dismisses
 * that activity's progress dialog, then reports the status: 0 opens Umeng's update dialog, and 1,
 * 2 and 3 show toasts for no update, no wifi and timeout.
 */
package com.fenretor.yygo.activity.setting;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResultListener implements UmengUpdateListener {
    private SettingActivity activity;

    UpdateResultListener(SettingActivity activity) {
        this.activity = activity;
    }

    public final void onUpdateReturned(int updateStatus, UpdateResponse response) {
        // Dismissed before the switch, so the dialog closes for every status. A status outside 0–3
        // therefore just ends the wait with no message.
        if(activity.progressDialog!=null){
    		activity.progressDialog.dismiss();
    	}
    	switch (updateStatus) {
        case 0: // has update
            UmengUpdateAgent.showUpdateDialog(this.activity.getApplicationContext(), response);
            break;
        case 1: // has no update
            Toast.makeText(this.activity.getApplicationContext(), "已经是最新版本了！", Toast.LENGTH_SHORT)
                    .show();
            break;
        case 2: // none wifi
            //没有wifi连接， 只在wifi下更新
            Toast.makeText(this.activity.getApplicationContext(), "没有wifi连接， 只在wifi下更新",
                    Toast.LENGTH_SHORT).show();
            break;
        case 3: // time out
            Toast.makeText(this.activity.getApplicationContext(), "更新超时！", Toast.LENGTH_SHORT).show();
            break;
        }
    		
    }
}
