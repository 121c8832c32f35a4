/*
 * Static registry of textures keyed by name, with lookup by name and a uniform random pick from
 * the registration list.
 */
package com.ixneren.common.android.background;

import com.ixneren.common.android.background.model.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TextureRegistry {
  private static Map<String, Texture> texturesByName = new HashMap<String, Texture>();
  private static List<Texture> textures = new ArrayList<Texture>();

  /**
   * A duplicate name throws IllegalArgumentException and leaves both collections unchanged, so the
   * map and list stay in step.
   */
  public static void registerTexture(Texture texture) {
    String id = texture.name;
    if (texturesByName.containsKey(id)) {
      throw new IllegalArgumentException("Texture already defined:" + id);
    } else {
      texturesByName.put(id, texture);
      textures.add(texture);
    }
  }

  public static String getDefaultName() {
    return null;
  }

  public static Texture getTexture(String name) {
    return texturesByName.get(name);
  }

  public static Texture getRandomTexture() {
    // Picks a uniform index in [0, size); an empty registry makes get(0) throw
    // IndexOutOfBoundsException.
    int index = (int) (Math.random() * textures.size());
    return textures.get(index);
  }
}
