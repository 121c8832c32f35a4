/*
 * Result of layoutText: the measured block size, plus the chosen text size stored in lineHeight.
 */
package com.ixneren.common.android.textrendering;

final class TextLayout {
  TextSize size;
  float lineHeight;
  public TextLayout(TextSize size, float lineHeight) {
    this.size = size;
    this.lineHeight = lineHeight;
  }
}
