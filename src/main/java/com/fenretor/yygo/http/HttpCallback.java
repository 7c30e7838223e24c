/*
 * Receives a finished HttpTask or an error code, each with its request tag.
 */
package com.fenretor.yygo.http;

public abstract interface HttpCallback
{
  public abstract void onError(int errorCode, int requestTag);
  
  public abstract void onResult(HttpTask task, int requestTag);
}
