package com.ixneren.common.geometry;

public final class MathUtils {
  
  /**
   * @return the mapped value of x within the [minx, maxx] interval into the [miny, maxy] interval.
   * For example, mapRange(10, 50, 30, 0, 1) will be 0.5 because 30 is half-way from 10 to 50, and
   * 0.5 is half-way between 0 and 1.
   */
  public static float mapRange(float minx, float maxx, float x, float miny, float maxy) {
    // Not clamped: an x outside [minx, maxx] maps outside [miny, maxy], and minx must differ from
    // maxx.
    return (x-minx)/(maxx - minx) * (maxy-miny) + miny;
  }
  
  
  /**
   * @return a value that is guaranteed to be inside [min, max].
   */
  public static float clamp(float value, float min, float max) {
    // Checks min first, so the result is only meaningful when min <= max.
    if (value < min) {
      return min;
    }
    
    if (value > max) {
      return max;
    }
    return value;
  }
}
