package com.fenretor.yygo.bussiness.weather.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.fenretor.yygo.bussiness.weather.task.WeatherUpdateTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Started service with no binding: onBind returns null, so it can only be started, not bound.
 */
public class WeatherService extends Service{

	private ScheduledExecutorService scheduledExecutorService;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("WeatherService", "onCreate");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("WeatherService", "onDestroy()");
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }
    
    @SuppressLint("NewApi")
	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	
    	// The first start runs WeatherUpdateTask at once and then every 58 minutes on one worker
    	// thread; a run that overruns delays the next run rather than overlapping it. Later starts
    	// keep that schedule.
    	if (scheduledExecutorService == null) {
    		scheduledExecutorService = Executors.newScheduledThreadPool(1);
    		scheduledExecutorService.scheduleAtFixedRate(new WeatherUpdateTask(), 0, 58, TimeUnit.MINUTES);
    	}
      
      Log.d("WeatherService", "onStartCommand");
      return super.onStartCommand(intent, Service.START_STICKY, startId);//START_NOT_STICKY、START_STICKY、START_REDELIVER_INTENT
    }
}
