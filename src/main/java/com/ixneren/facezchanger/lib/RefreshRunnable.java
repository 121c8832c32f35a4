/*
 * Posted by SaveBitmapThread after each save to refresh the undo and redo controls on the UI
 * thread.
 */
package com.ixneren.facezchanger.lib;

final class RefreshRunnable implements Runnable {
  final SaveBitmapThread saveThread;

  RefreshRunnable(SaveBitmapThread saveBitmapThread) {
    this.saveThread = saveBitmapThread;
  }

  @Override
  public final void run() {
    this.saveThread.drawView.getActivity().updateUndoRedo();
  }
}
