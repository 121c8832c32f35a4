package com.ixneren.common.android.background.model;

import com.ixneren.common.android.stickers.data.StickerState;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer is a set of items in the same plane (z-axis) with a
 * single style.
 */
public final class Layer {
  private String groupId;
  private String groupName;
  
  
  /**
   * Each layer starts with its own default style instance, so layers never share a style object.
   */
  public ShapeStyle style = new ShapeStyle();

  public List<StickerState> items = new ArrayList<StickerState>();
  public List<StickerState> effects = new ArrayList<StickerState>();
  
  /**
   * Gap between the cells (0 to 1) and margin around the layout, a fraction of its size
   */
  public float spacing = 0f;
  public float margin = 0f;
  
  /**
   * Outline stroke width
   */
  public float strokeWidth =  0.015f;
  
  /**
   * Outline stroke color
   */
  public int strokeColor = 0xffffffff;  

  public String layerId;
  
  @Override
  public Object clone() {
    // This is a deep copy. The style and every item and effect are copied, so editing the clone
    // leaves this layer untouched. layerId is passed as is.
    Layer l = new Layer(layerId);
    l.style = style.copy();
    l.strokeColor = strokeColor;
    l.strokeWidth = strokeWidth;
    for(StickerState s : items) {
      l.items.add(s.copy());
    }
    for(StickerState s : effects) {
      l.effects.add(s.copy());
    }

    l.spacing = spacing;
    l.margin = margin;
    l.groupId = groupId;
    l.groupName = groupName;

    return l;
  }
  
  public Layer() {
    // Layers built without an id get "0".
    layerId = "0";
  }
  
  public Layer(String id) {
    layerId = id;
  }
  
  public void addItem(StickerState w) {
    items.add(w);
  }
}
