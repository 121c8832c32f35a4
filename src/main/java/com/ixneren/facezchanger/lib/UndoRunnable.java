/*
 * Background half of undo, run under the view's lock.
 */
package com.ixneren.facezchanger.lib;

final class UndoRunnable implements Runnable {
  final DrawView drawView;

  UndoRunnable(DrawView drawView) {
    this.drawView = drawView;
  }

  @Override
  public final void run() {
    synchronized (this.drawView.lock) {
      // The first entry is never undone; with [A, B, C], C moves to redo and B is restored.
      if (this.drawView.history.size() > 1) {
        this.drawView.redoHistory.add(this.drawView.history.remove(this.drawView.history.size() - 1));
        final HistoryEntry entry = this.drawView.history.get(this.drawView.history.size() - 1);
        this.drawView.getActivity().runOnUiThread(new UndoUiRunnable(this, entry));
      }
    }
  }
}
