/*
 * Performs one HTTP request on a worker thread and reports the outcome to an HttpCallback on the
 * main thread. execute or executeWithTag stores the listener and tag, then starts the thread. run
 * sends a POST with postData when method is 1, otherwise a GET, and keeps the joined response
 * lines in result. Results and errors travel as messages through an HttpHandler.
 */
package com.fenretor.yygo.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpTask
  extends Thread
{
  /**
   * Static and never reassigned here, so every error report carries -1 as its code.
   */
  private static int errorCode = -1;
  private int timeoutMillis = 8000;
  HttpCallback listener = null;
  private boolean cancelled = false;
  private String url = "";
  private String postData = null;
  /**
   * 1 selects the POST branch in run; any other value selects doGet.
   */
  private int method = 1;
  private String result = null;
  /**
   * Bound to the main looper at construction, so listener callbacks run on the main thread rather
   * than on this worker thread.
   */
  private Handler handler = new HttpHandler(this, Looper.getMainLooper());
  private int requestTag = 0;
  
  private void sendError(int code, int tag) {
      if (listener != null) {
          // what 1 marks an error for HttpHandler, with the code in arg1 and the request tag in
          // arg2.
          Message message = handler.obtainMessage(1, code, tag);
          handler.sendMessage(message);
      }
  }

  private void doGet(int mtag) {
      String mResultData = "";
      HttpURLConnection connection = null;
      BufferedReader in = null;
      try {
          URL url = new URL(this.url);
          connection = (HttpURLConnection) url.openConnection();
          connection.setConnectTimeout(timeoutMillis);
          connection.setReadTimeout(timeoutMillis);
          connection.setRequestMethod("GET");
          int responseCode = connection.getResponseCode();
          Log.d("MainActivity", "responseCode :" + responseCode);
          // Only a 200 response is read; any other status, such as 404, goes to sendError without
          // reading the body.
          if (HttpURLConnection.HTTP_OK == responseCode) {
              in = new BufferedReader(new InputStreamReader(
                      connection.getInputStream()));
              String line;
              // readLine strips line terminators, so a two-line body is joined into one string
              // with no separator.
              while ((line = in.readLine()) != null) {
                  mResultData += line;
              }
              this.result = mResultData;
              Log.d("MainActivity", "mResultData :" + mResultData);
              sendResult(mtag);
          } else {
              sendError(errorCode, mtag);
              in = null;
          }
      } catch (Exception e) {
          e.printStackTrace();
          sendError(errorCode, mtag);
      } finally {
          try {
              if (in != null)
                  in.close();
              if (connection != null)
                  connection.disconnect();
          } catch (Exception e) {
          }
      }
  }

  
  private void sendResult(int mtag)
  {
    if (this.listener != null)
    {
      // what 0 with this task in obj lets the handler call onResult, which can then read the body
      // through getResult.
      Message message = this.handler.obtainMessage(0, 0, mtag, this);
      this.handler.sendMessage(message);
    }
  }
  
  public final String getResult()
  {
    if (this.result != null) {
      return this.result;
    }
    return null;
  }
  
  public final void setMethod(int method)
  {
    this.method = method;
  }
  
  public final void execute(HttpCallback listener) {
      executeWithTag(listener, 0);
  }

  public final void executeWithTag(HttpCallback listener, int requestTag) {
      this.listener = listener;
      this.requestTag = requestTag;
      // Starting a Thread a second time throws IllegalThreadStateException, so each HttpTask can
      // be executed only once.
      start();
  }

  public final void run() {
      if (this.method == 1) {
          String responseResult = "";
          int tag = this.requestTag;
          PrintWriter out = null;
          BufferedReader in = null;
          try {
              URL realUrl = new URL(this.url);
              URLConnection mConnection = realUrl.openConnection();
              mConnection.setRequestProperty("accept", "*/*");
              mConnection.setRequestProperty("connection", "Keep-Alive");
              mConnection.setRequestProperty("user-agent",
                      "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
              mConnection.setUseCaches(false);
              mConnection.setConnectTimeout(timeoutMillis);
              mConnection.setReadTimeout(timeoutMillis);
              // With HttpURLConnection, enabling output turns the default GET into a POST that
              // carries postData as its body.
              mConnection.setDoOutput(true);
              mConnection.setDoInput(true);
              out = new PrintWriter(mConnection.getOutputStream());
              out.print(this.postData);
              out.flush();
              in = new BufferedReader(new InputStreamReader(
                      mConnection.getInputStream()));
              String line;
              while ((line = in.readLine()) != null) {
                  responseResult += line;
              }
              this.result = responseResult;
              sendResult(tag);
          } catch (Exception e) {
              e.printStackTrace();
              sendError(errorCode, tag);
          } finally {
              try {
                  if (out != null)
                      out.close();
                  if (in != null)
                      in.close();
              } catch (IOException ex) {
                  ex.printStackTrace();
              }
          }
      } else {
          doGet(this.requestTag);
      }
  }

  public HttpTask(String url, String postData) {
      this.url = url;
      this.postData = postData;
  }

  public HttpTask() {
  }
}
