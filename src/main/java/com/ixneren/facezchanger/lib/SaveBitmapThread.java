/*
 * Saves one drawing state off the UI thread: writes the bitmap as a PNG to the next history file,
 * adds a HistoryEntry carrying the transform values, then trims the history. The history list is
 * shared with undo, redo and clear code, and this thread touches it only under drawView.lock.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class SaveBitmapThread extends Thread {
  private float offsetX;
  private float offsetY;
  private float scale;
  private float rotation;
  private Bitmap bitmap;
  private boolean original;

  final DrawView drawView;

  SaveBitmapThread(DrawView drawView, Bitmap bitmap, boolean original, float offsetX, float offsetY, float scale, float rotation) {
    this.drawView = drawView;
    this.bitmap = bitmap;
    this.original = original;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.scale = scale;
    this.rotation = rotation;
  }

  @Override
  public final void run() {
    // Each save takes the next value of the shared DrawView.counter for its file name.
    String filename = DrawView.getHistoryFilePath(this.drawView, DrawView.counter++);
    if (filename != null) {
      try {
        OutputStream fileout = new FileOutputStream(filename);
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileout);
        fileout.close();
      } catch (IOException e) {
        // A failed write adds no entry, though the controls are still refreshed.
        filename = null;
      }
    }
    // An original bitmap is kept alive after saving; any other bitmap is recycled once written.
    if (!this.original) {
      this.bitmap.recycle();
    }
    if (filename != null) {
      HistoryEntry item = new HistoryEntry();
      item.path = filename;
      item.original = this.original;
      item.offsetX = this.offsetX;
      item.offsetY = this.offsetY;
      item.scale = this.scale;
      item.rotation = this.rotation;
      synchronized (this.drawView.lock) {
        this.drawView.history.add(item);
      }
    }
    this.drawView.getActivity().runOnUiThread(new RefreshRunnable(this));
    List<HistoryEntry> toRemove = new ArrayList<HistoryEntry>();
    synchronized (this.drawView.lock) {
      // Keep only the newest 8 modified entries
      int modCount = 0;
      // Scanning from newest to oldest keeps the 8 newest modified entries; with 10, the two
      // oldest go.
      for (int i = this.drawView.history.size() - 1; i >= 0; i--) {
        HistoryEntry entry = this.drawView.history.get(i);
        if (!entry.original) {
          if (modCount < 8) {
            modCount++;
          } else {
            this.drawView.history.remove(i);
            toRemove.add(entry);
          }
        }
      }
      // Keep only the newest 3 original entries, never touching the first one
      modCount = 0;
      // The loop stops above index 0, so the first entry always survives; among later originals
      // only the newest 3 stay, so with 5 the oldest two are dropped.
      for (int i = this.drawView.history.size() - 1; i > 0; i--) {
        HistoryEntry entry = this.drawView.history.get(i);
        if (entry.original) {
          if (modCount < 3) {
            modCount++;
          } else {
            this.drawView.history.remove(i);
            toRemove.add(entry);
          }
        }
      }
    }
    // Files are deleted after the lock is released, so disk I/O does not block undo or redo.
    for (HistoryEntry entry2 : toRemove) {
      new File(entry2.path).delete();
    }
  }
}
