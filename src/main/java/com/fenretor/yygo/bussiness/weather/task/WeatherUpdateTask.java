/*
 * Runnable wrapper that does one weather fetch synchronously on whatever thread runs it, using a
 * fresh WeatherFetchTask each time.
 */
package com.fenretor.yygo.bussiness.weather.task;

/**
 * One scheduled refresh for WeatherService: runs a WeatherFetchTask on the calling thread.
 */
public final class WeatherUpdateTask implements Runnable {

    @Override
    public final void run() {
        new WeatherFetchTask().run();
    }
}
