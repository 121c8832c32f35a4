/*
 * Static registry of layout splines, found by label or picked at random among those with a given
 * control point count. registerLayout keeps the first layout for each label and grows the
 * per-count bucket array to fit the largest count. getRandomLayout fills a bucket from the
 * registration list the first time its count is requested and reuses it after that.
 */
package com.ixneren.common.android.background;

import com.ixneren.common.android.background.model.Spline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LayoutRegistry {
  private static final String TAG = LayoutRegistry.class.getSimpleName();
  private static Map<String, Spline> layoutsByName = new HashMap<String, Spline>();
  private static List<Spline> layouts = new ArrayList<Spline>();

  private static int maxLayoutSize = 0;
  @SuppressWarnings("unchecked")
  private static List<Spline>[] layoutsBySize = new List[10];

  public static void registerLayout(Spline layout) {
    String id = layout.label;
    // A repeated label is ignored silently, leaving the earlier layout in place.
    if (layoutsByName.containsKey(id)) {
      // already registered, the first definition is kept
    } else {
      layoutsByName.put(id, layout);
      layouts.add(layout);

      maxLayoutSize = Math.max(layout.points.size(), maxLayoutSize);
      // A layout with 12 points grows the array to 13 slots, so index 12 is valid.
      if (maxLayoutSize >= layoutsBySize.length) {
        layoutsBySize = Arrays.copyOf(layoutsBySize, maxLayoutSize + 1);
      }
    }
  }

  public static Spline getLayout(String name) {
    return layoutsByName.get(name);
  }

  public static Spline getRandomLayout(int k) {
    // A bucket reflects the layouts registered when it was first built; k must be below the array
    // length.
    List<Spline> shapesK = layoutsBySize[k];
    if (shapesK == null) {
      shapesK = new ArrayList<Spline>();
      layoutsBySize[k] = shapesK;

      for (Spline shape : layouts) {
        if (shape.points.size() == k) {
          shapesK.add(shape);
        }
      }
    }

    // If no layout has k points the bucket is empty and get(0) throws IndexOutOfBoundsException.
    int index = (int) (Math.random() * shapesK.size());
    return shapesK.get(index);
  }
}
