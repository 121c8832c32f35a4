package com.ixneren.common.android.image;

/**
 * A discrete grid of coordinates that can be 
 * used by GridWarpFilter for warping an image
 * 
 *
 */
public final class Grid {
  /**
   * The outer dimension of the grid
   */
  public int width;
  /**
   * The inner dimension of the grid (consecutive entries)
   */
  public int height;
  

  /** 
   * The x coordinates
   */
  public float xs[] = null;
  /**
   * The y coordinates
   */
  public float ys[] = null;

  private float stepX;
  private float stepY;

  /**
   * Creates Grid with the given size
   * @param elementWidth size of the outer dimension
   * @param elementHeight size of the inner dimension
   * @param spanX span of the x coordinates
   * @param spanY span of the y coordinates
   */
  public Grid(int elementWidth, int elementHeight, int spanX, int spanY) {
    width = elementWidth;
    height = elementHeight;
    // spanX is spread over height-1 steps: Grid(5,5,1,1) gives steps of 0.25 and coordinates from 0
    // to 1.
    stepX = spanX / (float)(elementHeight - 1);
    stepY = spanY / (float) (elementWidth - 1);
    xs = new float[elementWidth * elementHeight];
    ys = new float[elementWidth * elementHeight];
    initGrid();
  }
  
  private void initGrid() {
    // Entry (i,j) sits at i*height+j: x varies along the inner dimension and y along the outer
    // one.
    for (int i = 0, index = 0; i < width; i++) {
      for (int j = 0; j < height; j++, index++) {
        xs[index] = j * stepX;
        ys[index] = i * stepY;
      }
    }

  }

  
  /**
   * This is a Catmull-Rom interpolation. XS holds ascending knot positions starting at off, and YS
   * holds their values; stepLen must be at least 2. Samples are taken at 0..DLen-1 and written
   * from X[idxOff].
   */
  static void cubicInterpolate(float[] XS, float[] YS, 
      int off, int stepLen, float[] X, int idxOff, int DLen) {

    int BND2 = off + stepLen - 1;

    float x0 = XS[off];
    float y1 = YS[off];
    float x1 = XS[off + 1];
    float y2 = YS[off + 1];
    // The first value is repeated before the start, and y2 is repeated past the last knot, as end
    // conditions.
    float y0 = y1;
    float yPrev = y1;

    for (int i = 0; i < DLen; i++) {
      float y3;
      // At most one knot is passed per sample, so knots should be at least one sample apart.
      if (off <= BND2 && i > XS[off]) {
        // advance to the next segment
        x0 = XS[off];
        off++;
        if (off <= BND2)
          x1 = XS[off];
        if (off < BND2)
          y3 = YS[off + 1];
        else
          y3 = y2;
      } else {
        // same segment: restore the control values used for the previous sample
        y3 = y2;
        y2 = y1;
        y1 = y0;
        y0 = yPrev;
      }

      float t = (i - x0) / (x1 - x0);
      X[idxOff + i] = t * (t * (t * (-0.5f * y0 + 1.5f * y1 + -1.5f * y2 + 0.5f * y3) + (
          1.0f * y0 + -2.5f * y1 + 2.0f * y2 + -0.5f * y3)) + (-0.5f * y0 + 0.5f * y2)) + 1.0f * y1;

      yPrev = y0;
      y0 = y1;
      y1 = y2;
      y2 = y3;
    }

  }

}
