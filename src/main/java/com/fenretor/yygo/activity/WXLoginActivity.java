/*
 * Binds a WeChat account, identified by the unionid extra in the starting intent, to a
 * phone-number login. The user first requests an SMS code: the number is validated, the verify
 * button is locked for 60 seconds through SmsCountDownTimer, and the number is posted. The bind
 * button then posts phone, password and unionid. Replies go to WXSendCodeCallback and
 * WXLoginCallback, while app broadcasts reach WXLoginReceiver and become messages for
 * WXLoginHandler. Views and helper state are package-visible so these collaborator classes can
 * update them, and onDestroy undoes the receiver registration and any service binding.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.R;
import com.fenretor.yygo.activity.sgin.service.SginService;
import com.fenretor.yygo.activity.wxapi.service.WXDownLoadUserPhotoService;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.common.NetworkUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.PromptDialog;
import com.fenretor.yygo.view.TopBarView;

public class WXLoginActivity extends Activity implements View.OnClickListener{

    private TopBarView topBar;
    EditText phoneEdit;

    EditText passwordEdit;

    TextView bindButton;

    TextView verifyButton;

    private SmsCountDownTimer countDownTimer;

    private String password = "";
    private String phone = "";

    private String unionId;

    /**
     * Set to 1 once markServiceBound has run; onDestroy unbinds only in that case, since unbinding
     * a connection that was never bound throws.
     */
    int serviceBound = 0;

    /**
     * Field initializers hand this activity to each collaborator before onCreate runs, while the
     * view fields are still null; collaborators may touch views only from callbacks that arrive
     * later.
     */
    private HttpCallback bindCallback = new WXLoginCallback(this);

    Intent photoServiceIntent;

    Intent sginServiceIntent;

    Handler handler = new WXLoginHandler(this);

    void disableBindButton(){
        bindButton.setEnabled(false);
        bindButton.setBackgroundResource(2130837660);
    }

    // Records that the photo download service has been bound, so it is unbound in onDestroy
    static void markServiceBound(WXLoginActivity activity, int state) {
        activity.serviceBound = 1;
    }

    Dialog loadingDialog = null;
    /**
     * Each call builds a new dialog and keeps only the latest one in loadingDialog, which is the
     * one dismissLoading closes.
     */
    private void showLoading(String content){
        loadingDialog = new PromptDialog(this,2130903063,2131230726,202,content,null);
        loadingDialog.show();
    }

    private HttpCallback verifyCallback = new WXSendCodeCallback(this);

    private TextWatcher passwordWatcher = new WXCodeTextWatcher(this);

    private TextWatcher phoneWatcher = new WXPhoneTextWatcher(this);

    void disableAllButtons(){
        disableBindButton();
        verifyButton.setEnabled(false);
        verifyButton.setBackgroundResource(2130837660);
    }

    /**
     * Does nothing when no dialog has been shown yet, since loadingDialog starts null.
     */
    static void dismissLoading(WXLoginActivity activity) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send_code_button:
                // Without a connection only a prompt dialog appears; nothing is sent and no
                // countdown starts.
                if(!NetworkUtil.getInstance().isConnected(this.getApplicationContext())){
                    Dialog dialog = new PromptDialog(this,2130903062,2131230725,203,null);
                    dialog.show();
                }else{
                    phone = phoneEdit.getText().toString();
                    if(!CommonUtils.isValidMobile(phone)){
                        Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }else{
                        // The countdown starts before the request is sent, so the button stays
                        // locked while the reply is pending.
                        countDownTimer = new SmsCountDownTimer(this,60000,1000);
                        countDownTimer.start();
                        showLoading("正在登录...");
                        StringBuffer url = new StringBuffer("http://api.example/ebike/interface/wechat/wxUserVerfiy.do");
                        StringBuffer content = new StringBuffer();
                        content.append("tel=");
                        // Uri.encode percent-escapes the value, so characters such as + or &
                        // cannot split the form body.
                        content.append(Uri.encode(phone));
                        NetRequestUtil.getInstance().sendRequest(url.toString(), 1, content.toString(), verifyCallback, 0);
                    }
                }
                break;
            case R.id.bind_button:
                showLoading("正在登录...");
                // The fields are read again at click time, so any edits made after the code was
                // sent are what get bound.
                password = passwordEdit.getText().toString();
                phone = phoneEdit.getText().toString();
                StringBuffer url = new StringBuffer("https://api.example/ebike/interface/wechat/bindWxUser.do");
                StringBuffer content = new StringBuffer();
                content.append("username=");
                content.append(Uri.encode(phone));
                content.append("&password=");
                content.append(Uri.encode(password));
                content.append("&unionid=");
                // The body reads username=<phone>&password=<password>&unionid=<id>, with each
                // value encoded.
                content.append(Uri.encode(unionId));

                NetRequestUtil.getInstance().sendRequest(url.toString(), 1, content.toString(), bindCallback, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(2130903105);
        unionId = getIntent().getStringExtra("unionid");

        topBar = (TopBarView)findViewById(R.id.title_bar);
        topBar.setListener(new WXLoginTopBarListener(this));
        topBar.setTitle("验证手机");
        topBar.setRightButtonVisibility(View.GONE);
        phoneEdit = (EditText)findViewById(R.id.phone_edit);

        passwordEdit = (EditText)findViewById(R.id.password_edit);

        verifyButton = (TextView)findViewById(R.id.send_code_button);
        bindButton = (TextView)findViewById(R.id.bind_button);

        // Both buttons start disabled; this class never enables them again itself.
        disableBindButton();
        disableAllButtons();

        bindButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        phoneEdit.addTextChangedListener(phoneWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);

        photoServiceIntent = new Intent(this,WXDownLoadUserPhotoService.class);

        sginServiceIntent = new Intent(this, SginService.class);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.winoroout.yygo.HELLO_WECHAT");
        // Registering with a permission string means only senders holding that permission reach
        // the receiver; it must be unregistered in onDestroy, or the activity leaks.
        registerReceiver(receiver, intentFilter, "appdev.broadcast.permission", null);
    }

    private BroadcastReceiver receiver = new WXLoginReceiver(this);

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(serviceBound == 1){
            unbindService(connection);
        }
        unregisterReceiver(receiver);
    }

    ServiceConnection connection = new WXLoginServiceConnection(this);

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume report this page under the same name, so the tracker can pair the start
        // with the end.
        StatsTracker.pause(this);
        StatsTracker.pageEnd("WXLoginActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.resume(this);
        StatsTracker.pageStart("WXLoginActivity");
    }
}
