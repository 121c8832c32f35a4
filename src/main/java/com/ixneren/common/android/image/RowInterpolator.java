package com.ixneren.common.android.image;

/**
 * tool for resampling a row (or column) of pixels in an image.
 *
 */
public final class RowInterpolator {
  
  
  /**
   * Resamples <i>length</i> pixels of <i>source</i> into <i>target</i>. Both arrays
   * are accessed starting at offset <i>tOff</i>, each element <i>tStep</i> positions away.
   * @param source the source array
   * @param target the target array
   * @param length the length of the line
   * @param tOff the location in source and target arrays
   * @param tStep the step in source and target arrays
   * @param X interpolated coordinates in source array
   */
  public static void interpolateRow(int[] source, int[] target,int length,
      int tOff, int tStep, float[] X) {
    
    // Reads past sLen are skipped, so the last pixel read is repeated to the end.
    int sLen = source.length;

    float[] XS = new float[length+2];

    //calculates the column index of X
    int r = 0;

    // r only moves forward, so X must be nondecreasing and reach at least length-1 at its end.
    // With X = {0,2,4,…} (a 2x stretch), XS[1]=0.5 and XS[2]=1.
    for (int i = 0; i < length; i++) {
      while (X[r + 1] < i) {
        r++;
      }
      XS[i] = r + (i - X[r])/(X[r + 1] - X[r]);
    }

    // The two trailing entries keep XS[j+1] in range when j reaches length.
    XS[length] = length;
    XS[length + 1] = length;

    // length still to be filled for the current target pixel, and its full length
    float l = XS[1];
    float lTotal = l;
    // part of the current source pixel that is not used yet
    float co1 = 1;

    // channels of the current source pixel
    int col = source[tOff];
    int A1 = (col >> 24) & 0xff;
    int R1 = (col >> 16) & 0xff;
    int G1 = (col >> 8) & 0xff;
    int B1 = col & 0xff;

    // channels of the next source pixel
    int next = tOff + tStep;
    // Two pixels are read up front, so the line needs at least two elements along tStep.
    col = source[next];
    int A2 = (col >> 24) & 0xff;
    int R2 = (col >> 16) & 0xff;
    int G2 = (col >> 8) & 0xff;
    int B2 = col & 0xff;
    next += tStep;

    //running sums
    float AT = 0;
    float RT = 0;
    float GT = 0;
    float BT = 0;

    int j = 1;
    while (j <= length) {

      // co1 is the unused share of the current pixel: co1=1 gives the current pixel alone, and
      // lower values blend toward the next one.
      float AA = A1 * co1 + (1 - co1) * A2;
      float RR = R1 * co1 + (1 - co1) * R2;
      float GG = G1 * co1 + (1 - co1) * G2;
      float BB = B1 * co1 + (1 - co1) * B2;

      if (co1 < l) {
        // the source pixel ends inside the target pixel: accumulate and move on
        AT += AA * co1;
        RT += RR * co1;
        GT += GG * co1;
        BT += BB * co1;
        l = l - co1;
        co1 = 1;

        if (next < sLen) {
          col = source[next];
        }
        next += tStep;

        B1 = B2;
        B2 = col & 0xff;
        R1 = R2;
        R2 = (col >> 16) & 0xff;
        G1 = G2;
        G2 = (col >> 8) & 0xff;
        A1 = A2;
        A2 = (col >> 24) & 0xff;
        continue;
      }

      // the target pixel is complete: write the average
      int pixel = (int) Math.min((AT + AA * l)/lTotal, 255) << 24;
      pixel = (int) Math.min((RT + RR * l)/lTotal, 255) << 16 | pixel;
      pixel = (int) Math.min((GT + GG * l)/lTotal, 255) << 8 | pixel;
      target[tOff] = (int) Math.min((BT + BB * l)/lTotal, 255) | pixel;

      tOff += tStep;
      BT = 0;
      // The unused part of the source pixel carries over into the next target pixel.
      co1 = co1 - l;

      l = XS[j + 1] - XS[j];
      lTotal = l;
      j++;
      RT = 0;
      AT = 0;
      GT = 0;
    }

  }

}
