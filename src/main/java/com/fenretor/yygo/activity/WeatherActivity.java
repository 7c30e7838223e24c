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
import com.fenretor.yygo.bussiness.weather.cache.WeatherCache2;
import com.fenretor.yygo.bussiness.weather.task.WeatherFetchTask;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.view.ColumnHorizontalScrollView;
import com.fenretor.yygo.view.TopBarView;
import com.fenretor.yygo.view.ValueItemAdapter;

import java.util.Timer;

public class WeatherActivity extends Activity {

    TextView cityText;

    TextView updateTimeText;

    RelativeLayout container;

    private TopBarView topBar;

    TextView tempText;

    TextView weatherText;

    TextView minTempText;

    TextView maxTempText;

    TextView windDirText;

    TextView feelsLikeText;

    TextView pressureText;

    TextView humidityText;

    TextView sunriseText;

    TextView sunsetText;

    TextView cloudText;

    TextView windText;

    TextView forecastText1;

    TextView forecastText2;

    TextView forecastText3;

    TextView forecastText4;

    TextView forecastText5;

    TextView forecastText6;

    TextView visibilityText;

    TextView uvText;

    TextView hourText1;

    TextView hourText2;

    TextView hourText3;

    TextView hourText4;

    TextView hourText5;

    ValueItemAdapter weatherView;

    ColumnHorizontalScrollView forecastScroll;

    ImageView refreshIcon;

    private TextView refreshText;

    ImageView loadingImage;

    AnimationDrawable frameAnimation;

    WeatherFetchTask weatherTask;

    Thread workerThread;

    long startTime = 0;

    Timer timer;

    Handler handler = new WeatherMessageHandler(this);

    float startX,endX,startY,endY;

    TranslateAnimation slideAnimation;

    private BroadcastReceiver receiver = new WeatherActionReceiver(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        switch (event.getKeyCode()){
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
        overridePendingTransition(WeatherCache2.peekInstance().getOutToRightAnim(),WeatherCache2.peekInstance().getInFromLeftAnim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(WeatherCache2.peekInstance().getWeatherLayout());
        LocationManager.getInstance(this);
        weatherTask = new WeatherFetchTask();
        workerThread = new Thread(weatherTask);

        Log.d("WeatherActivity", "time1 = " + System.currentTimeMillis());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenretor.yygo.HELLO_WEATHER");
        registerReceiver(receiver, intentFilter, "appdev.broadcast.permission", null);
        workerThread.start();

        cityText = (TextView)findViewById(R.id.current_position);
        updateTimeText = (TextView)findViewById(R.id.update_text);
        findViewById(R.id.layer1);
        findViewById(R.id.layer2);
        tempText = (TextView)findViewById(R.id.current_temp);
        weatherText = (TextView)findViewById(R.id.current_weather);
        minTempText = (TextView)findViewById(R.id.min_temperature);
        maxTempText = (TextView)findViewById(R.id.max_temperature);
        windDirText = (TextView)findViewById(R.id.wind_info);
        forecastText1 = (TextView)findViewById(R.id.forecast_text1);
        forecastText2 = (TextView)findViewById(R.id.forecast_text2);
        forecastText3 = (TextView)findViewById(R.id.forecast_text3);
        forecastText4 = (TextView)findViewById(R.id.forecast_text4);
        forecastText5 = (TextView)findViewById(R.id.forecast_text5);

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

        forecastText6 = (TextView)findViewById(R.id.forecast_text6);
        windText = (TextView)findViewById(R.id.wind);
        humidityText = (TextView)findViewById(R.id.humidity);
        pressureText = (TextView)findViewById(R.id.pressure);
        visibilityText = (TextView)findViewById(R.id.visibility);
        uvText = (TextView)findViewById(R.id.uv);
        sunriseText = (TextView)findViewById(R.id.sunrise);
        sunsetText = (TextView)findViewById(R.id.sunset);
        feelsLikeText = (TextView)findViewById(R.id.feels_like);
        cloudText = (TextView)findViewById(R.id.weather_text);
        container = (RelativeLayout)findViewById(R.id.weather_info_container);
        hourText1 = (TextView)findViewById(R.id.hour_value1);
        hourText2 = (TextView)findViewById(R.id.hour_value2);
        hourText3 = (TextView)findViewById(R.id.hour_value3);
        hourText4 = (TextView)findViewById(R.id.hour_value4);
        hourText5 = (TextView)findViewById(R.id.hour_value5);
        forecastScroll = (ColumnHorizontalScrollView)findViewById(R.id.forecast_container);
        refreshIcon = (ImageView)findViewById(R.id.refresh_icon);
        refreshText = (TextView)findViewById(R.id.refresh_text);
        loadingImage = (ImageView)findViewById(R.id.loading_image);

        topBar = (TopBarView)findViewById(R.id.title_bar);
        topBar.setListener(new WeatherTitleBarListener(this));
        topBar.setTitle("点滴~天气");
        topBar.setRightButtonVisibility(View.GONE);

        refreshText.setOnClickListener(new WeatherRefreshClickListener(this));
        refreshIcon.setOnClickListener(new WeatherRefreshClickListener(this));

        timer = new Timer();
        timer.schedule(new WeatherAnimationTask(this),0,200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        timer.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
