package com.ixneren.common.android.background.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout: a labelled list of cells (ControlPoints) that the background renderer fills in
 * order.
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
