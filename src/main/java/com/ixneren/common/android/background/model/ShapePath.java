package com.ixneren.common.android.background.model;

import android.graphics.Path;

/**
 * Represents a path for a shape that can be used for 
 * rendering.
 *
 */
public final class ShapePath {
  private int order;
  
  public String name;
  
  public Path path = null;
  
  /**
   * the scale factor needed to resize the path coordinated to the actual size.
   * paths are defined at 512x512 and this value is e.g. 2 if the path is rendered
   * in a 1024x1024 bitmap 
   */
  public float scale;
  

  /**
   * Initializes shape
   * @param n name of shape
   * @param d desired size
   */
  public ShapePath(String n, float d) {
    name = n;
    order = 0;
    // Paths are defined at 512x512, so d=1024 gives scale 2 and d=256 gives 0.5.
    scale = d/512f;
  }

}
