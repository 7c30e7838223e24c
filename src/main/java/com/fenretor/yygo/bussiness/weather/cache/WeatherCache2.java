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

    
    int weatherLayout;
    int outToRightAnim;
    int inFromLeftAnim;
    int inFromRightAnim;
    int outToLeftAnim;
    String selectedShopId;
    

    public final int getWeatherLayout(){
		   return weatherLayout;
	}
	public final void setSelectedShopId(String shopId){
		   this.selectedShopId = shopId;
	}
    public final int getOutToRightAnim(){
		   return outToRightAnim;
	}
    
    public final int getInFromLeftAnim(){
		   return inFromLeftAnim;
	}
    
    public final int getInFromRightAnim(){
		   return inFromRightAnim;
	}
    
    public final int getOutToLeftAnim(){
		   return outToLeftAnim;
	}
    
    public final String getSelectedShopId(){
		   return selectedShopId;
	}
    
}
