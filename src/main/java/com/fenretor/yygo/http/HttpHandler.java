/*
 * Relays HttpTask outcome messages on the main looper to the task's listener: what 0 calls
 * onResult with the task and the tag, and what 1 calls onError with the code and the tag.
 */
package com.fenretor.yygo.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class HttpHandler
  extends Handler
{
  private HttpTask owner;
  
  HttpHandler(HttpTask task, Looper looper)
  {
    super(looper);
    this.owner = task;
  }
  
  public final void handleMessage(Message message)
  {
    // Messages are dropped while no listener is set.
    if (this.owner.listener == null) {
      return;
    }
    switch (message.what)
    {
    case 0: 
      this.owner.listener.onResult((HttpTask)message.obj, message.arg2);
      break;
    case 1: 
      this.owner.listener.onError(message.arg1, message.arg2);
      break;
    default: 
      break;
    }
    super.handleMessage(message);
  }
}
