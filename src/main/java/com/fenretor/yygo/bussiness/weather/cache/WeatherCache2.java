package com.fenretor.yygo.bussiness.weather.cache;

import android.content.Context;

public final class WeatherCache2 {
	
    /**
     * Created lazily by getInstance; peekInstance returns null until some caller has called
     * getInstance.
     */
    private static WeatherCache2 instance=null;	
    private WeatherCache2(Context context)
	{
		// The fields are filled on a separate thread, so reads right after construction can still
		// see 0 and null.
		new Thread(new CacheInitializer(this)).start();
	}
    public static  WeatherCache2 getInstance(Context context)
    {
    	if (instance==null)
    	{
    		instance=new WeatherCache2(context);
    	}
    	return instance ;
    }
    public static  WeatherCache2 peekInstance()
    {
    	return instance ;
    }

    
    int cloudIcon;
    int rainIcon;
    int snowIcon;
    int windIcon;
    int sunIcon;
    String weatherStatus;
    

    public final int getCloudIcon(){
		   return cloudIcon;
	}
	public final void setWeatherStatus(String weather){
		   this.weatherStatus = weather;
	}
    public final int getRainIcon(){
		   return rainIcon;
	}
    
    public final int getSnowIcon(){
		   return snowIcon;
	}
    
    public final int getWindIcon(){
		   return windIcon;
	}
    
    public final int getSunIcon(){
		   return sunIcon;
	}
    
    public final String getWeatherStatus(){
		   return weatherStatus;
	}
    
}
