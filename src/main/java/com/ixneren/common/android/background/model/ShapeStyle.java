package com.ixneren.common.android.background.model;

/**
 * Specifies the style (color, text etc.) of a shape.
 *
 */
public final class ShapeStyle {
  /** Name of the shape */
  public String shapeName;
  
  /** Color (in ARGB format) of the shape fill */
  public int color;
  
  /** For custom dynamic rendering (such as text): a text to render.*/
  public String text;
  
  /** Optional tag, compared in equals */
  public String tag = null;
  
  /** Creates a default ShapeStyle */
  public ShapeStyle() {
    // The default is shape "rect1" with an opaque light gray fill; text stays null.
    shapeName = "rect1";
    color = 0xffc0c0c0;
    text = null;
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
   * @param t text to render
   */
  public ShapeStyle(String n, String t) {
    // This constructor leaves color at 0, which in ARGB is fully transparent.
    shapeName = n;
    text = t;    
  }
  
  /**
   * @return a copy of this ShapeStyle
   */
  public ShapeStyle copy() {
    // All four fields are carried over. The strings are shared, which is harmless because they are
    // immutable.
    ShapeStyle s = new ShapeStyle(shapeName, color);
    s.text = text;
    s.tag = tag;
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
      // tag and text are compared null-safely: two nulls count as equal, and a null never equals a
      // non-null.
      res = shapeName.equals(s.shapeName) && color == s.color
          && ((tag == null && s.tag == null) || (tag != null && tag.equals(s.tag)))
          && ((text == null && s.text == null) || (text != null && text.equals(s.text)));
    }

    return res;
  }
}
