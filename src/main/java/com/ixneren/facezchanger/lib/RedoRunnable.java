/*
 * Background half of redo: under the lock, moves the newest redo entry back onto the history and
 * posts a RedoUiRunnable to restore it on the UI thread; an empty redo list does nothing.
 */
package com.ixneren.facezchanger.lib;

final class RedoRunnable implements Runnable {
  final DrawView drawView;

  RedoRunnable(DrawView drawView) {
    this.drawView = drawView;
  }

  @Override
  public final void run() {
    synchronized (this.drawView.lock) {
      if (this.drawView.redoHistory.size() != 0) {
        final HistoryEntry entry = this.drawView.redoHistory.remove(this.drawView.redoHistory.size() - 1);
        this.drawView.history.add(entry);
        this.drawView.getActivity().runOnUiThread(new RedoUiRunnable(this, entry));
      }
    }
  }
}
