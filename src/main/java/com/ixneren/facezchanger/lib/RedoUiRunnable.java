/*
 * UI-thread half of redo: restores the view to the entry that RedoRunnable moved back onto the
 * history, then updates the undo and redo controls.
 */
package com.ixneren.facezchanger.lib;

final class RedoUiRunnable implements Runnable {
  final RedoRunnable redoRunnable;
  private final HistoryEntry entry;

  RedoUiRunnable(RedoRunnable redoRunnable, HistoryEntry historyEntry) {
    this.redoRunnable = redoRunnable;
    this.entry = historyEntry;
  }

  @Override
  public final void run() {
    DrawView.restoreHistoryEntry(this.redoRunnable.drawView, this.entry);
    this.redoRunnable.drawView.getActivity().updateUndoRedo();
  }
}
