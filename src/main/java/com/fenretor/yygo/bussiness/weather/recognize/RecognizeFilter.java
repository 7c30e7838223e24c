/*
 * Defines the parsers that turn weather and shop-item JSON into result objects, and gives them a
 * shared HTTP GET helper. Subclasses implement each recognizeFilter method, which may throw
 * JSONException. getJsonContent fetches a URL's body and reports the failures it catches with the
 * literal string "fail" rather than throwing, so a caller checks the returned text against "fail".
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.util.Log;

import com.fenretor.yygo.bean.TShopItemInfoFilterResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;

public abstract class RecognizeFilter {
    protected static final String TAG = "RecognizeFilter";
    public abstract WeatherFilterResult weatherRecognizeFilter() throws JSONException;

    public abstract DailyFilterResult dailyRecognizeFilter() throws JSONException;

    public abstract HourFilterResult hourRecognizeFilter() throws JSONException;
    
    public abstract MinuteFilterResult minuteRecognizeFilter() throws JSONException;

    public abstract TShopItemInfoFilterResult tShopItemInfoRecognizeFilter() throws JSONException;
    
    
    
    /**
     * Reads to the end of the stream in 1024-byte chunks and decodes with the platform default
     * charset. On a read error it returns the literal "fail", dropping bytes already read.
     */
    private static String readStreamToString(InputStream inputStream) {
        String jsonStr = "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
            jsonStr = new String(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return "fail";
        }
        return jsonStr;
    }
    /**
     * Only a 200 status reads the body; any other status, such as 204 or 404, falls through to the
     * shared "fail" return.
     */
    public static String getJsonContent(String url) {
           try{
		           URL urlObject = new URL(url);
		           HttpURLConnection urlConnection = (HttpURLConnection)urlObject.openConnection();
		           // 8 * 1000 gives an 8-second limit on connecting; no read timeout is set here.
		           urlConnection.setConnectTimeout(8 * 1000);
		           urlConnection.setDoInput(true); 
		           urlConnection.setRequestMethod("GET");
		        
			  	    if(urlConnection.getResponseCode() == 200){
			  	    	Log.d(TAG,"success respCode = 200");
			  	    	Log.d("TShopItemInfoRecogizeFilter","success respCode = 200");
			  	    	InputStream inStream = urlConnection.getInputStream();
			  	    	// A read error inside readStreamToString also returns "fail", so both
			  	    	// paths give the caller the same marker.
			  	    	return readStreamToString(inStream);
			  	    }
                      }
              catch (MalformedURLException e)
                      {
                	  // Malformed URLs and I/O errors are logged and then reach the same "fail"
                	  // return below.
                	  Log.d("TShopItemInfoRecogizeFilter","success respCode = MalformedURLException");
                            e.printStackTrace();
              }
              catch (IOException e) 
              {
            	  Log.d("TShopItemInfoRecogizeFilter","success respCode = IOException");
                     e.printStackTrace();
              }
              Log.d("TShopItemInfoRecogizeFilter","success respCode = fail");
              Log.d(TAG,"fail");
              return "fail";

    }
    
}
