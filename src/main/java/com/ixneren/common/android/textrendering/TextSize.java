/*
 * Width and height in pixels of a measured text block, as produced by measureText.
 */
package com.ixneren.common.android.textrendering;

final class TextSize {
  float width;
  float height;
  
  public TextSize(float width, float height) {
    this.width = width;
    this.height = height;
  }
}
