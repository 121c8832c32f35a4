/*
 * Abstract holder of a static name-to-Angle map. getPattern returns the entry for a name, or null
 * when none matches, and subclasses supply a key string through getKey.
 */
package com.ixneren.common.android.background;

import com.ixneren.common.android.background.model.Angle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PatternRegistry {
  private static final String TAG = PatternRegistry.class.getSimpleName();
  private static List<Angle> patterns = new ArrayList<Angle>();
  private static Map<String, Angle> patternsByName = new HashMap<String, Angle>();

  public abstract String getKey();

  public static Angle getPattern(String name) {
    return patternsByName.get(name);
  }
}
