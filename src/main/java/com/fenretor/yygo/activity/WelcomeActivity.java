/*
 * Shows a splash screen and decides where the app starts. If any network is up and a username is
 * saved, onCreate requests that user's sign-in info, and SignInResultCallback handles the reply.
 * Independently, a background thread waits two seconds, opens the guide on first launch or the
 * travel screen otherwise, finishes, and clears the first-launch flag.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.NetworkUtil;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;

public class WelcomeActivity extends Activity implements Runnable{

    private boolean isFirstLaunch;

    private String username;

    String token;

    String level;

    String openId;

    String nickname;

    String avatarUrl;

    /**
     * These fields are package-visible and never assigned in this class.
     */
    String cumulativeTimes, signInTimes, awardAmount, newUser, alreadySignIn;

    private Thread launchThread;

    private HttpCallback signInCallback = new SignInResultCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.d("WelcomeActivity","onCreate()");
        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(2130903107);

        if(NetworkUtil.getInstance().isAnyNetworkConnected(this)){
            username = (String)PreferenceUtil.getValue(this, "username", "");

            // With no saved username, or a blank one, no request is sent; the splash timer still
            // runs.
            if (!CommonUtils.isBlank(username)){
                StringBuffer url = new StringBuffer("https://api.example/ourebike/index.php/Api/getSignInInfo");

                StringBuffer params = new StringBuffer();
                params.append("username=");
                params.append(Uri.encode(username));
                NetRequestUtil.getInstance().sendRequest(url.toString(),1,params.toString(),signInCallback,0);
            }
        }

        LocationManager.getInstance(this);

        launchThread = new Thread(this);
        launchThread.start();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Left within the two seconds: the sleeping thread opens no next screen.
        launchThread.interrupt();
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            // The flag is read after the wait and cleared only after the next screen has been
            // started, so an interrupted wait leaves it set and the guide still shows on the next
            // launch.
            isFirstLaunch = AppPrefs.getInstance(this).isFirstLaunch();
            if(isFirstLaunch){
                startActivity(new Intent(this, GuideActivity.class));
            }else{
                startActivity(new Intent(this, TravelActivity.class));
            }
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
            AppPrefs.getInstance(this).setFirstLaunch(false);
        } catch (InterruptedException e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsTracker.pause(this);
        StatsTracker.pageEnd("WelcomeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.resume(this);
        StatsTracker.pageStart("WelcomeActivity");
    }
}
