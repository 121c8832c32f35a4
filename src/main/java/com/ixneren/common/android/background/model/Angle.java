package com.ixneren.common.android.background.model;

/**
 * Specifies an angle value
 *
 */
public final class Angle {
  /**
   * The value is kept as given, with no normalization to any range.
   */
  public float degrees;
}
