/*
 * Bridges a WebView page and a native HTTP fetch for image search. The constructor enables
 * javascript, registers this object as "android" and loads the page. The page then calls
 * setSearchUrl, which cancels any running task and posts a SearchStarter to the main thread. When
 * the task ends, it stores the body in responseData and runs the page's parseResponse(). The page
 * can read that body through getResponseData and returns image pairs through setImages, which
 * builds a SearchResults for the listener.
 */
package com.ixneren.common.android.net;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Controller for image search. A page loaded into the WebView supplies the search request through
 * the javascript interface, the request is fetched natively and the response is handed back to the
 * page's javascript, which then reports the parsed images.
 */
public final class ImageSearchController {
  /**
   * Becomes true when a page load finishes; nothing in this class sets it back to false.
   */
  public boolean pageLoaded = false;
  
  public ImageSearchListener listener;
  
  public WebView webView;
  ImageSearchTask currentTask = null;
  
  /**
   * Counts non-OK HTTP statuses across all tasks of this controller and is never reset here.
   */
  int errorCount = 0;
  
  /**
   * Body of the last successful fetch, written by ImageSearchTask.onPostExecute and handed to the
   * page through getResponseData.
   */
  String responseData;
  
  public ImageSearchController(WebView webView) {
    this.webView = webView;
    
    // Prepare the WebView instance.
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebClient());
    webView.setWebChromeClient(new ConsoleLogClient(this));
    // Exposes the @JavascriptInterface methods to page script as the global object android; it is
    // registered before loadPage so the first page load already sees it.
    webView.addJavascriptInterface(this, "android");
    loadPage();
  }  
  
  private class WebClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
      pageLoaded = true;
      webView.clearHistory();
    } 
  }  

  // The page passes the URL followed by header name/value pairs, one per line.
  @JavascriptInterface
  public final void setSearchUrl(String requestStr) {
    // Null or empty input returns before cancelSearch, so any running search keeps going.
    if (requestStr == null || requestStr.length() == 0) return;
    String[] request = requestStr.split("\n");
    
    cancelSearch();
    // Javascript interface calls arrive on a WebView background thread, so the task is created and
    // started on the main looper.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new SearchStarter(this, request));
  }  
  
  @JavascriptInterface
  public final String getResponseData() {
    return responseData;
  }
  
  @JavascriptInterface
  public final void setImages(String imageList) {
    SearchResults sr = new SearchResults();
    if (imageList != null) {
      String[] items = imageList.split("\n");
      
      // Items are read as URL, title pairs; the items.length-1 bound drops an unpaired last line,
      // e.g. five lines give two images.
      for (int i=0; i < items.length-1; i += 2) {
        String u = items[i];
        String t = items[i+1];
        // Extract hostname from URL.
        String host = "";
        int start = u.indexOf("//");
        if (start >= 0) {
          start += 2;
          int end = u.indexOf("/", start);
          if (end >= 0)
            host = u.substring(start, end);
          else
            host = u.substring(start);
        }
        
        t = SearchResults.decode(t);
        u = SearchResults.decode(u);
        
        ImageResult ir = new ImageResult(t, u, host);
        sr.images.add(ir);
      }
    }
    
    // Runs on the javascript bridge thread, not the main thread, and fires with an empty result
    // when imageList is null.
    if (listener != null)
      listener.onImagesReceived(sr);
  }  
  
  public final void loadPage() {
    webView.loadUrl("https://image-search.example/current.html");
  }
  
  /**
   * Use to cancel any ongoing search task.
   */
  public final void cancelSearch() {
    // Cancelling only sets a flag that the task polls between steps; a request already in flight
    // still completes, and onPostExecute then drops its result.
    if (currentTask != null) {
      currentTask.searchCancelled = true;
      currentTask = null;
    }
  }
}
