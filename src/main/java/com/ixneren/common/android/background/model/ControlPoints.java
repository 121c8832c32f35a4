package com.ixneren.common.android.background.model;

/**
 * One cell of a layout: its center, extent and outline, which is a circle radius, rectangle
 * half-sizes or polygon x,y pairs.
 *
 */
public final class ControlPoints {
  /**
   * Input is in 512-unit coordinates and stored normalized by dividing by 512, so 256 becomes 0.5.
   * The points array is copied, so the caller's array is never modified.
   */
  private ControlPoints(float cx, float cy, float[] points) {
    this.centerX = cx / 512f;
    this.centerY = cy / 512f;
    
    this.points = new float[points.length];
    for(int i=0; i<points.length; i++) {
      this.points[i] = points[i] / 512f;
    }
  }

  public float centerX;
  
  public float centerY;
  
  public float rangeX;
  public float rangeY;
  
  public float[] points;
  
  /**
   * Creates ControlPoints for a circle
   * @param x center x
   * @param y center y
   * @param r radius
   * @return the newly created ControlPoints
   */
  public static ControlPoints ofCircle(float x, float y, float r) {
    // A circle stores only its radius as points. rangeX is the normalized diameter: r=128 gives
    // 0.5.
    ControlPoints c = new ControlPoints(x, y, new float[] {r});
    c.rangeX = 2*r / 512f;
    c.rangeY = c.rangeX;
    return c;
  }
  
  /**
   * Creates ControlPoints centered at (cx, 256) that cover the full height
   * @param cx center x
   * @param s horizontal extent, half of the x range
   * @return the newly created ControlPoints
   */
  public static ControlPoints ofSpan(float cx, float s) {
    // The stored points are {s, 256}. A span always covers the full height, so rangeY is 1.
    ControlPoints c = new ControlPoints(cx, 256, new float[] {s, 256f});
    c.rangeX = 2*s / 512f;
    c.rangeY = 1f;
    return c;
  }
  
  /**
   * pp holds x,y pairs. An odd trailing value is left out of the bounds but still stored in
   * points.
   */
  public static ControlPoints fromPoints(float ... pp) {
    float minx = Float.MAX_VALUE;
    float miny = Float.MAX_VALUE;
    float maxx = 0;
    float maxy = 0;
    
    for (int i = 0; i < pp.length-1; i+=2) {
      float x = pp[i];
      float y = pp[i+1];
      
      maxx = Math.max(maxx, x);
      minx = Math.min(minx, x);
      maxy = Math.max(maxy, y);
      miny = Math.min(miny, y);
    }
    
    // The center is the bounding-box midpoint. For (0,0),(512,256) the center is (0.5,0.25) and
    // the range is (1,0.5).
    ControlPoints d = new ControlPoints(0.5f*(minx + maxx), 0.5f*(miny + maxy), pp);
    d.rangeX = (maxx - minx)/512f;
    d.rangeY = (maxy - miny)/512f;
    
    return d;
  }
}
