/*
 * Runs one search request off the main thread. doInBackground sends an HTTP GET to the URL in the
 * first parameter, applies the remaining parameters as header name/value pairs, and reads the body
 * as text. onPostExecute then runs on the main thread. It either reports failure to the
 * controller's listener, or stores the body in the controller and asks the page to parse it. The
 * controller sets searchCancelled, and the task checks it between steps so that a superseded task
 * delivers nothing.
 */
package com.ixneren.common.android.net;

import com.ixneren.common.android.Logger;
import com.ixneren.common.android.RemoteLogger;
import com.ixneren.common.android.SupportAsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Background task that fetches the search URL with the given headers and hands the
 * response body back to the controller's page for parsing.
 */
final class ImageSearchTask extends SupportAsyncTask {
  private String responseBody = null;
  private int responseCode;

  boolean searchCancelled = false;
  
  final ImageSearchController controller;

  ImageSearchTask(ImageSearchController controller) {
    this.controller = controller;
  }

  @Override
  protected void onPostExecute(Object result) {
    controller.currentTask = null;
    if (searchCancelled)
      return;
    
    // -1 marks any failure: a non-OK status, an exception while building or sending the request,
    // or an error while reading the body.
    if (responseCode == -1) {
      if (controller.listener != null) {
        controller.listener.onSearchFailed();
      }    
    }
    else {
      // A javascript: URL runs parseResponse() in the loaded page, which can read the stored body
      // through the controller's getResponseData.
      controller.responseData = responseBody;
      // Let the page's javascript parse the fetched response.
      controller.webView.loadUrl("javascript:parseResponse()");      
    }
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return fetchSearchResults((String[])params);
  }
  
  private Void fetchSearchResults(String... params) {
    new StringBuilder("Running imageSearch on ").append(params[0]);

    InputStream is = null;
    try {
      HttpClient httpClient = new DefaultHttpClient();
      HttpGet get = new HttpGet(params[0]);
      
      // Headers follow the URL as name, value pairs; a trailing name without a value is skipped,
      // e.g. [url, A, 1, B] sets only A.
      for (int i=1; i < params.length-1; i += 2) {
        new StringBuilder("Using header ").append(params[i]).append(":").append(params[i+1]);
        get.setHeader(params[i], params[i+1]);
      }      
  
      // This is the last check before the blocking network call, so it is the only point where
      // cancelling avoids the request.
      if (searchCancelled)
        return null;
      
      HttpResponse response = httpClient.execute(get);
      responseCode = response.getStatusLine().getStatusCode();
  
      if (responseCode != HttpStatus.SC_OK) {
        // The shared count is never reset, so the first four non-OK statuses are silent and the
        // fifth and every later one goes to RemoteLogger.
        if (++controller.errorCount > 4) {
          RemoteLogger.log("Unexpected image search status code " + responseCode + "(" + controller.errorCount + ") " + params[0]);
        }
        responseCode = -1;
        return null;
      }
      is = response.getEntity().getContent();
    } catch (Exception e) {
      // Any exception, such as a malformed URL rejected by HttpGet or a network error, becomes a
      // failure report instead of escaping the task.
      responseCode = -1;
      return null;
    }
  
    if (searchCancelled)
      return null;
    
    StringBuilder sb = new StringBuilder();
    
    if (is != null) {
      BufferedReader r = new BufferedReader(new InputStreamReader(is));
      String line = null;
      
      try {
        while ((line = r.readLine()) != null) {
          if (searchCancelled)
            return null;
          // Lines are rejoined with \n between them and none at the end, so the original line
          // terminators and any final newline are not kept.
          if (sb.length() > 0)
            sb.append('\n');
          sb.append(line);
        }
      }  catch (IOException e) {
        Logger.error("ImageSearchController", "error: ", e);
        // The partial body is still stored below, but the -1 code makes onPostExecute report
        // failure instead of passing it on.
        responseCode = -1;
      }
    }
    
    responseBody = sb.toString();
    
    return null;
  }
}
