package com.fenretor.yygo.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ResultHandler
  extends Handler
{
  private UploadResult owner;
  
  ResultHandler(UploadResult uploadResult, Looper looper)
  {
    super(looper);
    this.owner = uploadResult;
  }
  
  /**
   * what 0 carries an UploadResult in obj and goes to onSuccess; what 1 calls onFailure.
   */
  public final void handleMessage(Message message)
  {
    // Drops the message when the upload is cancelled or no listener is set.
    if (UploadResult.isCancelled(this.owner) || this.owner.listener == null) {
      return;
    }
    switch (message.what)
    {
    case 0: 
      this.owner.listener.onSuccess((UploadResult)message.obj);
      break;
    case 1: 
      this.owner.listener.onFailure();
      break;
    default: 
      break;
    }
    super.handleMessage(message);
  }
}
