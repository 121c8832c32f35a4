/*
 * Translucent color drawable marking a pending load; it holds the task weakly for
 * ImageLoader.taskOf.
 */
package com.ixneren.common.android.image;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

final class PlaceholderDrawable extends ColorDrawable {
  final WeakReference<ImageLoadTask> taskRef;

  public PlaceholderDrawable(ImageLoadTask ref) {
    super(0x10000000);
    taskRef = new WeakReference<ImageLoadTask>(ref);
  }
}
