/*
 * Warps a pixel array in two separable passes: each row is first resampled horizontally into an
 * intermediate array, then each column of that array is resampled vertically into the result.
 * Grid.cubicInterpolate expands the coarse source and target grid values into per-pixel
 * coordinates, and RowInterpolator then resamples each line along them. Any exception is printed
 * and the destination array is returned as far as it was filled, unwritten pixels staying zero.
 */
package com.ixneren.common.android.image;

/**
 * Applies a grid warp to a bitmap
 * 
 *
 */
public final class GridWarpFilter extends PixelFilter {

  private Grid targetGrid;
  private Grid sourceGrid;
  
  /**
   * Creates GridWarpFilter
   * @param s source grid
   * @param t target grid
   */
  public GridWarpFilter(Grid s, Grid t) {
    sourceGrid = s;
    targetGrid = t;
  }
  
  @Override
  protected int[] warp(int w, int h, int[] source) {
    int[] dest = new int[w * h];

    try {

      // The two grids are read with the same indexes and strides, so they must match in both
      // dimensions.
      if (sourceGrid.width != targetGrid.width ||
          sourceGrid.height != targetGrid.height) {
        throw new IllegalArgumentException("source and destination grids are different sizes");
      }


      // These scratch arrays serve both passes, so they are sized for the longer side; X has one
      // extra slot for the end sentinel.
      float xs[] = new float[Math.max(w, h)];
      float ys[] = new float[Math.max(w, h)];
      float X[] = new float[Math.max(w, h)+1];
      float XSM[] = new float[Math.max(w, h)+1];

      // For every grid column, the source and target values are interpolated down all h rows,
      // giving one control line per pixel row.
      Grid mg = new Grid(h, sourceGrid.height, 1, 1);

      // align the source
      for (int x = 0; x < sourceGrid.height; x++) {
        for (int y = 0, index = x; y < sourceGrid.width; y++, index+=sourceGrid.height) {
          xs[y] = sourceGrid.xs[index];
          ys[y] = sourceGrid.ys[index];
        }
        Grid.cubicInterpolate(ys, xs, 0, sourceGrid.width, XSM, 0, h);
        for(int y = 0,  index = x; y < h; y++, index+=sourceGrid.height) {
          mg.xs[index] = XSM[y];
        }
      }
      for (int x = 0; x < sourceGrid.height; x++) {
        for (int y = 0, index = x; y < sourceGrid.width; y++, index+=sourceGrid.height) {
          xs[y] = targetGrid.xs[index];
          ys[y] = targetGrid.ys[index];
        }
        Grid.cubicInterpolate(ys, xs, 0, sourceGrid.width, XSM, 0, h);
        for(int y = 0,  index = x; y < h; y++, index+=sourceGrid.height) {
          mg.ys[index] = XSM[y];
        }
      }
      // horizontally warped pixels, input of the vertical pass
      int[] rows = new int[h * w];
      int colStride = sourceGrid.height;
      int colOut = 0;
      //interpolate horizontally
      int h1 = 0;
      for (int j1 = 0; j1 < h; j1++) {

        // Values starting at mg.xs[h1] act as positions and those in mg.ys as values, giving one
        // coordinate for each of the w pixels of this row.
        Grid.cubicInterpolate(mg.xs,
            mg.ys, h1, colStride, X,
            0, w);
        // Sentinel that stops RowInterpolator's index search at the row end.
        X[w] = w;


        RowInterpolator.interpolateRow(source,
            rows, w, colOut, 1, X);

        h1 += colStride;
        colOut += w;
      }



      // The second pass needs per-pixel control values along each grid row, so it builds them
      // across the image width.
      Grid mg2 = new Grid(sourceGrid.width, w, 1, 1);


      int in = 0;
      int out = 0;
      //align horizontal
      for (int j1 = 0; j1 < sourceGrid.width; j1++) {
        Grid.cubicInterpolate(sourceGrid.xs, sourceGrid.ys,
            in, colStride,
            mg2.xs,out, w);
        in += colStride;
        out += w;
      }
      in = 0;
      out = 0;
      for (int j1 = 0; j1 < sourceGrid.width; j1++) {
        Grid.cubicInterpolate(targetGrid.xs, targetGrid.ys,
            in, colStride,
            mg2.ys, out, w);
        in += colStride;
        out += w;
      }

      //interpolate vertically
      colStride = w;
      for (int j1 = 0; j1 < w; j1++) {
        for (int i = 0, index = j1; i < sourceGrid.width; i++, index+=colStride) {
          xs[i] = mg2.xs[index];
          ys[i] = mg2.ys[index];
        }

        Grid.cubicInterpolate(xs,
            ys, 0, sourceGrid.width, X, 0, h);


        X[h] = h;


        // Writes column j1 of dest from the horizontally warped rows, stepping by w between
        // pixels.
        RowInterpolator.interpolateRow(rows, dest, h, j1, colStride, X);
      }

      return dest;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dest;

  }
}
