/*
 * Exposes public static symbol collections that callers fill directly. getSymbol looks a sticker
 * up by name and returns null when absent.
 */
package com.ixneren.common.android.background;

import com.ixneren.common.android.stickers.data.Sticker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SymbolRegistry {
  public static Map<String, Sticker> symbolsByName = new HashMap<String, Sticker>();
  public static List<Sticker> symbols = new ArrayList<Sticker>();

  public static Sticker getSymbol(String name) {
    return symbolsByName.get(name);
  }
}
