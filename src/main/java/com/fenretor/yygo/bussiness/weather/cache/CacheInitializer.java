package com.fenretor.yygo.bussiness.weather.cache;

final class CacheInitializer implements Runnable
{
    private UiCache cache; 
    CacheInitializer(UiCache cache)
    {
        this.cache = cache; 
    }

    /**
     * Runs once per cache. A setSelectedShopId call made before this runs is overwritten with "-1".
     */
    @Override
    public final void run()
    {	    
    	// resource ids
    	cache.weatherLayout=2130903106;
    	cache.outToRightAnim=2130968585;
    	cache.inFromLeftAnim=2130968581;
    	cache.inFromRightAnim=2130968582;
    	cache.outToLeftAnim=2130968584;
    	cache.selectedShopId="-1";
	}
}
