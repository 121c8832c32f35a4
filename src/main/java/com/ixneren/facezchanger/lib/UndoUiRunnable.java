/*
 * UI-thread half of undo: restores the view to the entry left on top of the history by
 * UndoRunnable, then updates the undo and redo controls.
 */
package com.ixneren.facezchanger.lib;

final class UndoUiRunnable implements Runnable {
  final UndoRunnable undoRunnable;
  private final HistoryEntry entry;

  UndoUiRunnable(UndoRunnable undoRunnable, HistoryEntry historyEntry) {
    this.undoRunnable = undoRunnable;
    this.entry = historyEntry;
  }

  @Override
  public final void run() {
    DrawView.restoreHistoryEntry(this.undoRunnable.drawView, this.entry);
    this.undoRunnable.drawView.getActivity().updateUndoRedo();
  }
}
