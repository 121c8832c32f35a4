/*
 * Static registry of background shapes built from definition strings. Each shape is kept in a list
 * for random picks and in a map for lookup by name.
 */
package com.ixneren.common.android.background;

import com.ixneren.common.android.background.model.ShapePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ShapeRegistry {
  private static List<ShapePath> shapes = new ArrayList<ShapePath>();
  private static Map<String, ShapePath> shapesByName = new HashMap<String, ShapePath>();

  private static int[] shapeCache = null;

  /**
   * A duplicate name throws IllegalArgumentException before either collection changes, so the list
   * and map stay in step.
   */
  public static final ShapePath addShape(String definition, float scale) {
    ShapePath shape = new ShapePath(definition, scale);
    String id = shape.name;
    if (shapesByName.containsKey(id)) {
      throw new IllegalArgumentException("Background shape already exists [" + id + "]");
    }
    shapes.add(shape);
    shapesByName.put(shape.name, shape);

    shapeCache = null; // reset cache.

    return shape;
  }

  public static ShapePath getShape(String name) {
    return shapesByName.get(name);
  }

  public static ShapePath getRandomShape() {
    // Picks a uniform index in [0, size); an empty registry makes get(0) throw.
    int index = (int) (Math.random() * shapes.size());
    return shapes.get(index);
  }
}
