package com.fenretor.yygo.bussiness.weather.cache;

final class CacheInitializer implements Runnable
{
    private WeatherCache2 cache; 
    CacheInitializer(WeatherCache2 cache)
    {
        this.cache = cache; 
    }

    /**
     * Runs once per cache. A setWeatherStatus call made before this runs is overwritten with "-1".
     */
    @Override
    public final void run()
    {	    
    	// resource ids
    	cache.cloudIcon=2130903106;
    	cache.rainIcon=2130968585;
    	cache.snowIcon=2130968581;
    	cache.windIcon=2130968582;
    	cache.sunIcon=2130968584;
    	cache.weatherStatus="-1";
	}
}
