/*
 * Receives an upload outcome: onSuccess with an UploadResult, or onFailure.
 */
package com.fenretor.yygo.http;

public abstract interface TaskListener
{
  public abstract void onFailure();
  
  public abstract void onSuccess(UploadResult result);
}
