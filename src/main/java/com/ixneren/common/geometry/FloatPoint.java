package com.ixneren.common.geometry;

/**
 * Similar to {@link android.graphics.PointF} but without dependencies on stuff like {@link android.os.Parcelable}.
 */
public final class FloatPoint {
  /**
   * Fields are public and mutable; equals and hashCode read their current values, so changing a
   * point stored in a hashed collection breaks lookups.
   */
  public float x;
  public float y;
  
  public FloatPoint() {
    
  }
  
  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o instanceof FloatPoint) {
      FloatPoint other = (FloatPoint) o;
      return x == other.x && y == other.y;
    }
    
    return false;
  }

  @Override
  public final int hashCode() {
    // Both coordinates are mixed into one float before taking its bits, e.g. (1, 2) hashes the
    // bits of 5.0. Adding 0 turns -0 into 0, as equals does.
    return Float.floatToIntBits(3*x + y + 0.0f);
  }
  
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[");

    StringBuilder line = new StringBuilder();
    // Whole values print without ".0", so (2.0, 1.5) prints "[2,1.5]".
    if (x == (int)x) {
      line.append((int)x);
    } else {
      line.append(x);
    }
    line.append(",");
    if (y == (int)y) {
      line.append((int)y);
    } else {
      line.append(y);
    }

    
    sb.append(line.toString()).append("]");
    return sb.toString();
  }
}
