/*
 * Swallows every console message from the page shown in the WebView, returning true so each counts
 * as handled while nothing is logged.
 */
package com.ixneren.common.android.net;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ConsoleLogClient extends WebChromeClient {
  final ImageSearchController controller;
  ConsoleLogClient(ImageSearchController controller) {
    this.controller = controller;
  }
  
  @Override
  public boolean onConsoleMessage(ConsoleMessage cm) {
    return true;
  }        
}
