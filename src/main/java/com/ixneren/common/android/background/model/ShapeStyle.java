package com.ixneren.common.android.background.model;

/**
 * Specifies the style (color, texture etc.) of a shape.
 *
 */
public final class ShapeStyle {
  /** Name of the shape */
  public String shapeName;
  
  /** Color (in ARGB format) of the shape fill */
  public int color;
  
  /** Name of the texture that fills the shape; null fills it with color.*/
  public String textureName;
  
  /** Optional pattern name, compared in equals */
  public String patternName = null;
  
  /** Creates a default ShapeStyle */
  public ShapeStyle() {
    // The default is shape "rect1" with an opaque light gray fill; textureName stays null.
    shapeName = "rect1";
    color = 0xffc0c0c0;
    textureName = null;
  }
  
  /**
   * Creates ShapeStyle
   * @param n the name of the shape
   * @param c the color
   */
  private ShapeStyle(String n, int c) {
    shapeName = n;
    color = c;
  }
  
  /**
   * @param n name of shape
   * @param t name of the texture
   */
  public ShapeStyle(String n, String t) {
    // This constructor leaves color at 0, which in ARGB is fully transparent.
    shapeName = n;
    textureName = t;    
  }
  
  /**
   * @return a copy of this ShapeStyle
   */
  public ShapeStyle copy() {
    // All four fields are carried over. The strings are shared, which is harmless because they are
    // immutable.
    ShapeStyle s = new ShapeStyle(shapeName, color);
    s.textureName = textureName;
    s.patternName = patternName;
    return s;
  }
  
  @Override
  public Object clone() {
    return copy();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object o) {
    boolean res = false;

    // Null always compares unequal. Otherwise shapeName must be non-null on this side.
    if (o != null) {
      ShapeStyle s = (ShapeStyle) o;
      // The names are compared null-safely: two nulls count as equal, and a null never equals a
      // non-null.
      res = shapeName.equals(s.shapeName) && color == s.color
          && ((patternName == null && s.patternName == null) || (patternName != null && patternName.equals(s.patternName)))
          && ((textureName == null && s.textureName == null) || (textureName != null && textureName.equals(s.textureName)));
    }

    return res;
  }
}
