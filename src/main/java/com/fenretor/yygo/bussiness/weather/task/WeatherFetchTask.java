/*
 * Fetches the weather forecast for the current location, keeps a copy on disk, parses it into the
 * shared WeatherCache and broadcasts a status code. With a network and a usable location, it
 * downloads the forecast, rewrites the cache file and parses the download. Without a usable
 * location, or without a network, it parses the cached file if the cache folder is not empty.
 * Listeners learn the outcome from the broadcast's action extra.
 */
package com.fenretor.yygo.bussiness.weather.task;

import android.content.Intent;
import android.util.Log;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bussiness.weather.cache.WeatherCache;
import com.fenretor.yygo.bussiness.weather.recognize.WeatherRecognizeFilter;
import com.fenretor.yygo.buffer.DataFetcher;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.common.NetworkUtil;

import java.io.IOException;
import java.io.OutputStream;

public final class WeatherFetchTask implements Runnable {
    private static final String TAG = "WeatherThread";
    
    /**
     * Receivers get the code in the "action" extra and must hold the named permission to receive
     * it.
     */
    private static void broadcastAction(int actionCode)
    {
    	Intent weather_intent = new Intent();
		weather_intent.setAction("com.fenretor.yygo.HELLO_WEATHER");
		weather_intent.putExtra("action", actionCode);
		TravelApplication.getInstance().sendBroadcast(weather_intent, "sample.broadcast.permission");
		Log.d(TAG, "action = " + actionCode);
    }

	@Override
	public final void run() {
		long time = System.currentTimeMillis();
		Log.d(TAG, "qian time = " + time);
		Log.d(TAG,"Thread run()");	
		DataFetcher dataFetcher = new DataFetcher(TravelApplication.getInstance());
		
		NetworkUtil networkUtil =  NetworkUtil.getInstance();
		WeatherRecognizeFilter weatherRecognizeFilter;
		if(networkUtil.isConnected(TravelApplication.getInstance()))
		{
			String latitude = LocationManager.getInstance().getLatitude()+"";
			String longitude = LocationManager.getInstance().getLongitude()+"";
			Log.d(TAG, "latitude = " + latitude);
			Log.d(TAG, "longitude = " + longitude);
			// The location is judged by text length: a coordinate printing as 0.0 has three
			// characters and counts as missing, while 31.2304 has seven and passes.
			if(latitude.length()<6||longitude.length()<6)
			{
				// location not available
				broadcastAction(1002);
				// A non-empty cache folder is taken to mean the cache file exists.
				long dir_size = dataFetcher.getFolderSize("/oneTravel/weatherCache"); 
				if(dir_size > 0)
				{
					weatherRecognizeFilter=new WeatherRecognizeFilter("");
					// mode 2 reads the cached file
					weatherRecognizeFilter.loadContent(2,"/oneTravel/weatherCache/weatherCache.txt");
					Log.d(TAG,"read caChe success");	
					try{
						WeatherCache.getInstance();
						// The overall weather parser runs before the daily, hour and minute ones,
						// and its own return value is discarded.
						weatherRecognizeFilter.weatherRecognizeFilter();	
						WeatherCache.getInstance().dailyResult = weatherRecognizeFilter.dailyRecognizeFilter();
	        			WeatherCache.getInstance().hourResult = weatherRecognizeFilter.hourRecognizeFilter();
	        			WeatherCache.getInstance().minuteResult = weatherRecognizeFilter.minuteRecognizeFilter();
	        			time = System.currentTimeMillis();
	        			Log.d(TAG, "time = "+ time);
	        			// success
	        			broadcastAction(1000);
	        			// Returning here keeps the download branch below from running without a
	        			// location.
	        			return;
					}
					catch(Exception e)
					{
						// parsing failed
						broadcastAction(1003);
						e.printStackTrace();
						return;
					}
				}
				else
				{
					return;
				}
			}
			// The path takes longitude first, then latitude, separated by a comma.
			String url_input = "https://api.caiyunapp.com/v2/YOUR_CAIYUN_API_TOKEN/" +longitude + ","+ latitude +"/forecast.json";
			weatherRecognizeFilter=new WeatherRecognizeFilter(url_input);
			// mode 1 downloads from the network
			String weatherJsonResult = weatherRecognizeFilter.loadContent(1,null);
			if(weatherJsonResult.equals("fail"))
			{
				// download failed
				broadcastAction(1001);
				return;
			}
			// The old cache file is removed before the new text is written. If creating or writing
			// the file fails, the error is only logged and parsing below still goes ahead.
			dataFetcher.deleteFile("/oneTravel/weatherCache/weatherCache.txt");
			try {
				dataFetcher.createFile("/oneTravel/weatherCache/weatherCache.txt");
				OutputStream cacheOut = dataFetcher.getOutputStream("/oneTravel/weatherCache/weatherCache.txt");
				cacheOut.write(weatherJsonResult.getBytes());
				cacheOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
		{
			long dir_size = dataFetcher.getFolderSize("/oneTravel/weatherCache");
			if(dir_size > 0)
			{
				weatherRecognizeFilter=new WeatherRecognizeFilter("");
				// Offline with a cache, the file is loaded here and then parsed by the shared
				// block below.
				weatherRecognizeFilter.loadContent(2,"/oneTravel/weatherCache/weatherCache.txt");
				Log.d(TAG,"read caChe success");	
			}
			else
			{
				// no network and no cache
				broadcastAction(1011);	
				Log.d(TAG,"WEATHER_NO_INTERNECT_NO_CACHE");	
				return;
			}
		}
		// Shared by the fresh download and the offline cache; any exception from parsing, not just
		// JSONException, is reported with code 1003.
		try{
			WeatherCache.getInstance();
			weatherRecognizeFilter.weatherRecognizeFilter();	
			WeatherCache.getInstance().dailyResult = weatherRecognizeFilter.dailyRecognizeFilter();
			WeatherCache.getInstance().hourResult = weatherRecognizeFilter.hourRecognizeFilter();
			time = System.currentTimeMillis();
			Log.d(TAG, "time = "+ time);
			WeatherCache.getInstance().minuteResult = weatherRecognizeFilter.minuteRecognizeFilter();
			broadcastAction(1000);
		}
		catch(Exception e)
		{
			broadcastAction(1003);
			e.printStackTrace();
		}
	}

}
