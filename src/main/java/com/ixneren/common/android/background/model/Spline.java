package com.ixneren.common.android.background.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a spline of bezier curves that define a closed
 * shape
 *
 */
public final class Spline {
  public String label;
  private String type;
  private int revision;
  
  public List<ControlPoints> points = new ArrayList<ControlPoints>();
  
  /**
   * Control points are kept in the order given, and revision starts at 0.
   */
  public Spline(String l, String t, ControlPoints ... pp) {
    label = l;
    type = t;
    revision = 0;
    
    for (ControlPoints c : pp) {
      points.add(c);
    }
  }
}
