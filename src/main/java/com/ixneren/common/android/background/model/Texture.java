/*
 * Mutable value object; the constructor only stores the three values and checks none of them.
 */
package com.ixneren.common.android.background.model;

/**
 * A tiling texture: resourceId 0 loads it by name; scale 0 keeps the decoded size, else it is
 * drawn scale times the pattern width wide.
 */
public final class Texture {
  public String name;
  public int resourceId;
  public float scale;

  public Texture(String name, int resourceId, float scale) {
    this.name = name;
    this.resourceId = resourceId;
    this.scale = scale;
  }
}
