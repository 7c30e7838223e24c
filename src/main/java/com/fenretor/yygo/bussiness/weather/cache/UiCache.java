/*
 * Process-wide holder of resource ids and the selected shop id. It is created once through
 * getInstance, and the constructor starts a background CacheInitializer that fills the id fields.
 * Screens read the ids through the getters; selectedShopId is the one value set from outside.
 * peekInstance lets code check for the cache without creating it.
 */
package com.fenretor.yygo.bussiness.weather.cache;

import android.content.Context;

/**
 * Ids the screens share: the weather layout, the four screen transition animations, and the id of
 * the shop last selected.
 */
public final class UiCache {
	
    /**
     * Created lazily by getInstance; peekInstance returns null until some caller has called
     * getInstance.
     */
    private static UiCache instance=null;	
    /**
     * Only the initializer thread receives this instance; the Context argument is not passed to
     * it.
     */
    private UiCache(Context context)
	{
		// The fields are filled on a separate thread, so reads right after construction can still
		// see 0 and null.
		new Thread(new CacheInitializer(this)).start();
	}
    public static  UiCache getInstance(Context context)
    {
    	if (instance==null)
    	{
    		instance=new UiCache(context);
    	}
    	return instance ;
    }
    public static  UiCache peekInstance()
    {
    	return instance ;
    }

    
    /**
     * These fields are package-private, so CacheInitializer in the same package can write them
     * directly. They read 0 until it has.
     */
    int weatherLayout;
    int outToRightAnim;
    int inFromLeftAnim;
    int inFromRightAnim;
    int outToLeftAnim;
    /**
     * Null until setSelectedShopId is called; the background initializer is not what sets it.
     */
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
