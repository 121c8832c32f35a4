/*
 * Empties the view's undo and redo lists under its lock, then deletes every file in the app's
 * external files directory whose name starts with DrawView.fileNamePrefix.
 */
package com.ixneren.facezchanger.lib;

import java.io.File;

final class ClearHistoryFilesRunnable implements Runnable {
  final DrawView drawView;

  ClearHistoryFilesRunnable(DrawView drawView) {
    this.drawView = drawView;
  }

  @Override
  public final void run() {
    synchronized (this.drawView.lock) {
      this.drawView.history.clear();
      this.drawView.redoHistory.clear();
    }
    // Without an external files directory only the lists are cleared.
    if (this.drawView.getContext().getExternalFilesDir(null) != null) {
      String basePath = this.drawView.getContext().getExternalFilesDir(null).getPath();
      for (String filename : new File(basePath).list()) {
        if (filename.startsWith(DrawView.fileNamePrefix)) {
          new File(basePath + "/" + filename).delete();
        }
      }
    }
  }
}
