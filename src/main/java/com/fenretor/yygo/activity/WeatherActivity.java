/*
 * Shows current weather and a forecast. onCreate inflates the layout supplied by UiCache, starts
 * WeatherFetchTask on a worker thread, registers WeatherActionReceiver for the weather broadcast,
 * stores the looked-up views in package-visible fields and starts a timer that runs
 * WeatherAnimationTask. The receiver, WeatherMessageHandler, the refresh click listeners and the
 * timer task all hold this activity and reach its fields directly, so renaming or retyping a field
 * affects them. onDestroy unregisters the receiver and cancels the timer; every exit uses
 * UiCache's slide animations.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.bussiness.weather.task.WeatherFetchTask;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.view.ColumnHorizontalScrollView;
import com.fenretor.yygo.view.TopBarView;
import com.fenretor.yygo.view.ValueItemAdapter;

import java.util.Timer;

public class WeatherActivity extends Activity {

    TextView currentTempText;

    TextView locationText;

    RelativeLayout container;

    private TopBarView topBar;

    /**
     * weekdayText1 to weekdayText5 are bound to current_temp, current_weather, min_temperature,
     * max_temperature and wind_info, not to weekday views.
     */
    TextView weekdayText1;

    TextView weekdayText2;

    TextView weekdayText3;

    TextView weekdayText4;

    TextView weekdayText5;

    /**
     * In onCreate, tempRangeText1 to tempRangeText5 are bound to forecast_text6, uv, sunrise,
     * sunset and feels_like, and windLevelText1 to windLevelText5 to weather_text, wind, humidity,
     * pressure and visibility; check the ids there before relying on the names.
     */
    TextView tempRangeText5;

    TextView windLevelText4;

    TextView windLevelText3;

    TextView tempRangeText3;

    TextView tempRangeText4;

    TextView windLevelText1;

    TextView windLevelText2;

    TextView dateText1;

    TextView dateText2;

    TextView dateText3;

    TextView dateText4;

    TextView dateText5;

    TextView tempRangeText1;

    TextView windLevelText5;

    TextView tempRangeText2;

    /**
     * summaryText through sunsetText hold hour_value1 to hour_value5, whatever their names
     * suggest.
     */
    TextView summaryText;

    TextView dressingText;

    TextView uvText;

    TextView sunriseText;

    TextView sunsetText;

    ValueItemAdapter hourlyAdapter;

    ColumnHorizontalScrollView forecastScroll;

    ImageView refreshIcon;

    private TextView refreshText;

    ImageView loadingImage;

    AnimationDrawable frameAnimation;

    WeatherFetchTask weatherTask;

    /**
     * Runs weatherTask; it is started once in onCreate and never restarted here.
     */
    Thread workerThread;

    long lastRefreshTime = 0;

    /**
     * Created in onCreate and cancelled in onDestroy; a Timer thread left running would keep
     * firing its task and keep this activity reachable.
     */
    Timer timer;

    Handler handler = new WeatherMessageHandler(this);

    float startX,endX,startY,endY;

    TranslateAnimation slideAnimation;

    private BroadcastReceiver receiver = new WeatherActionReceiver(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        switch (event.getKeyCode()){
            // Back is finished here so that the custom exit animation in finish runs; the event is
            // still passed on to super afterwards.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

            default:
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish(){
        super.finish();
        // overridePendingTransition must follow finish immediately to replace the default exit
        // animation for this close.
        overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(),UiCache.peekInstance().getInFromLeftAnim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(UiCache.peekInstance().getWeatherLayout());
        LocationManager.getInstance(this);
        weatherTask = new WeatherFetchTask();
        workerThread = new Thread(weatherTask);

        Log.d("WeatherActivity", "time1 = " + System.currentTimeMillis());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenretor.yygo.HELLO_WEATHER");
        // With a null scheduler onReceive runs on the main thread, so no broadcast is handled
        // before onCreate returns and the view fields below are assigned.
        registerReceiver(receiver, intentFilter, "appdev.broadcast.permission", null);
        // The thread starts only after the receiver is registered, so any broadcast it leads to
        // finds the receiver in place.
        workerThread.start();

        currentTempText = (TextView)findViewById(R.id.current_position);
        locationText = (TextView)findViewById(R.id.update_text);
        findViewById(R.id.layer1);
        findViewById(R.id.layer2);
        weekdayText1 = (TextView)findViewById(R.id.current_temp);
        weekdayText2 = (TextView)findViewById(R.id.current_weather);
        weekdayText3 = (TextView)findViewById(R.id.min_temperature);
        weekdayText4 = (TextView)findViewById(R.id.max_temperature);
        weekdayText5 = (TextView)findViewById(R.id.wind_info);
        dateText1 = (TextView)findViewById(R.id.forecast_text1);
        dateText2 = (TextView)findViewById(R.id.forecast_text2);
        dateText3 = (TextView)findViewById(R.id.forecast_text3);
        dateText4 = (TextView)findViewById(R.id.forecast_text4);
        dateText5 = (TextView)findViewById(R.id.forecast_text5);

        findViewById(2131034528);
        findViewById(2131034529);
        findViewById(2131034530);
        findViewById(2131034531);
        findViewById(2131034532);
        findViewById(2131034534);
        findViewById(2131034535);
        findViewById(2131034536);
        findViewById(2131034537);
        findViewById(2131034538);

        tempRangeText1 = (TextView)findViewById(R.id.forecast_text6);
        windLevelText2 = (TextView)findViewById(R.id.wind);
        windLevelText3 = (TextView)findViewById(R.id.humidity);
        windLevelText4 = (TextView)findViewById(R.id.pressure);
        windLevelText5 = (TextView)findViewById(R.id.visibility);
        tempRangeText2 = (TextView)findViewById(R.id.uv);
        tempRangeText3 = (TextView)findViewById(R.id.sunrise);
        tempRangeText4 = (TextView)findViewById(R.id.sunset);
        tempRangeText5 = (TextView)findViewById(R.id.feels_like);
        windLevelText1 = (TextView)findViewById(R.id.weather_text);
        container = (RelativeLayout)findViewById(R.id.weather_info_container);
        summaryText = (TextView)findViewById(R.id.hour_value1);
        dressingText = (TextView)findViewById(R.id.hour_value2);
        uvText = (TextView)findViewById(R.id.hour_value3);
        sunriseText = (TextView)findViewById(R.id.hour_value4);
        sunsetText = (TextView)findViewById(R.id.hour_value5);
        forecastScroll = (ColumnHorizontalScrollView)findViewById(R.id.forecast_container);
        refreshIcon = (ImageView)findViewById(R.id.refresh_icon);
        refreshText = (TextView)findViewById(R.id.refresh_text);
        loadingImage = (ImageView)findViewById(R.id.loading_image);

        topBar = (TopBarView)findViewById(R.id.title_bar);
        topBar.setListener(new WeatherTitleBarListener(this));
        topBar.setTitle("点滴~天气");
        topBar.setRightButtonVisibility(View.GONE);

        // Both the text and the icon start a refresh, each through its own listener instance.
        refreshText.setOnClickListener(new WeatherRefreshClickListener(this));
        refreshIcon.setOnClickListener(new WeatherRefreshClickListener(this));

        timer = new Timer();
        // The first run happens at once, then every 200 ms, on the Timer's own thread rather than
        // the main thread, so the task must hand any view changes over to the main thread.
        timer.schedule(new WeatherAnimationTask(this),0,200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Cancelling stops further runs; without it the task would keep running after the screen
        // is gone.
        timer.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one used in onResume, so the tracker pairs the two.
        StatsTracker.pause(this);
        StatsTracker.pageEnd("WeatherActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.resume(this);
        StatsTracker.pageStart("WeatherActivity");
    }
}
