/*
 * Main-thread runnable that creates a fresh ImageSearchTask, stores it where cancelSearch can
 * reach it, and runs it with the request lines.
 */
package com.ixneren.common.android.net;

final class SearchStarter implements Runnable {
  final ImageSearchController controller;
  final String[] requestLines;

  SearchStarter(ImageSearchController controller, String[] requestLines) {
    this.controller = controller;
    this.requestLines = requestLines;
  }
  
  @Override
  public void run() {
    controller.currentTask = new ImageSearchTask(controller);
    controller.currentTask.execute(requestLines);      
  }
}
