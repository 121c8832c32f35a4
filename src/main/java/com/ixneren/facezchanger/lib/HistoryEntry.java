package com.ixneren.facezchanger.lib;

/**
 * An entry in the history of the {@link DrawView}.
 */
class HistoryEntry {
  String path;
  /**
   * Trimming keeps up to 3 original entries after the first one and up to 8 modified entries.
   */
  boolean original;
  float offsetX;
  float offsetY;
  float rotation = 0;
  float scale;
}
