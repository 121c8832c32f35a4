/*
 * Holds text styling values behind plain getters and setters and carries them between components
 * as a Parcel. writeToParcel fixes the field order, and TextSpecCreator, exposed as CREATOR, reads
 * the fields back in that order. Adding or reordering a field means changing both together.
 */
package com.ixneren.common.android.textrendering;

import android.os.Parcel;
import android.os.Parcelable;

public class TextSpec implements Parcelable {
  /**
   * Android finds this field by the name CREATOR when unparcelling, so it must stay public and
   * static.
   */
  public static final Parcelable.Creator<TextSpec> CREATOR = new TextSpecCreator();

  private String text;
  private String fontName;
  private int textColor;
  private int strokeColor;
  private float relativeStrokeWidth;
  private int frameResId;
  // 0 left, 1 center, 2 right
  private int textAlign;
  private int padding;

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public String getFontName() { return fontName; }
  public void setFontName(String fontName) { this.fontName = fontName; }
  public int getTextColor() { return textColor; }
  public void setTextColor(int textColor) { this.textColor = textColor; }
  public int getStrokeColor() { return strokeColor; }
  public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
  public float getRelativeStrokeWidth() { return relativeStrokeWidth; }
  public void setRelativeStrokeWidth(float relativeStrokeWidth) { this.relativeStrokeWidth = relativeStrokeWidth; }
  public void setFrameResId(int frameResId) { this.frameResId = frameResId; }
  public int getTextAlign() { return textAlign; }
  public void setTextAlign(int textAlign) { this.textAlign = textAlign; }
  public int getPadding() { return padding; }
  public void setPadding(int padding) { this.padding = padding; }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  // Same order as TextSpecCreator reads.
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Strings may be null: writeString records null, and it reads back as null.
    out.writeString(text);
    out.writeString(fontName);
    out.writeInt(textColor);
    out.writeInt(strokeColor);
    // The only float; it must be read with readFloat at this same position.
    out.writeFloat(relativeStrokeWidth);
    out.writeInt(frameResId);
    out.writeInt(textAlign);
    out.writeInt(padding);
  }
}
