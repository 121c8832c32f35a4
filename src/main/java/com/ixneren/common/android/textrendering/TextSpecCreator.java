/*
 * Rebuilds a TextSpec from a Parcel by reading, in order, the text, font name, text colour, stroke
 * colour, relative stroke width, frame resource id, alignment and padding. Parcel values come back
 * only in the order they were written, so these reads must match TextSpec's writes field for
 * field.
 */
package com.ixneren.common.android.textrendering;

import android.os.Parcel;
import android.os.Parcelable;

final class TextSpecCreator implements Parcelable.Creator<TextSpec> {
  @Override
  public TextSpec createFromParcel(Parcel parcel) {
    TextSpec ts = new TextSpec();
    ts.setText(parcel.readString());
    ts.setFontName(parcel.readString());
    ts.setTextColor(parcel.readInt());
    ts.setStrokeColor(parcel.readInt());
    ts.setRelativeStrokeWidth(parcel.readFloat());
    ts.setFrameResId(parcel.readInt());
    ts.setTextAlign(parcel.readInt());
    ts.setPadding(parcel.readInt());    
    return ts;
  }
  
  @Override
  public TextSpec[] newArray(int size) {
    return new TextSpec[size];
  }
}
