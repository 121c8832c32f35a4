package com.ixneren.facezchanger.lib;

final class ClearHistoryRunnable implements Runnable {
  final DrawView drawView;

  ClearHistoryRunnable(DrawView drawView) {
    this.drawView = drawView;
  }

  @Override
  public final void run() {
    // Clears the undo and redo lists under the lock; history files on disk are left in place.
    synchronized (this.drawView.lock) {
      this.drawView.history.clear();
      this.drawView.redoHistory.clear();
    }
  }
}
