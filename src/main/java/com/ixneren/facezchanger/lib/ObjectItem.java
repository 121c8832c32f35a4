/*
 * One grid entry: type records which constructor built it, and only that constructor's fields are
 * filled, the rest staying 0, null or false.
 */
package com.ixneren.facezchanger.lib;

final class ObjectItem {
  ObjectItemType type;
  int thumbnailResId;
  FaceAccessory builtinItem;
  String addonPath;
  boolean hasBadge = false;

  ObjectItem(int thumbnailResId) {
    this.thumbnailResId = thumbnailResId;
    type = ObjectItemType.LOCKED_THUMBNAIL;
  }

  ObjectItem(FaceAccessory builtinItem) {
    this.builtinItem = builtinItem;
    type = ObjectItemType.BUILTIN;
  }

  ObjectItem(String addonPath, boolean hasBadge) {
    this.addonPath = addonPath;
    this.hasBadge = hasBadge;
    type = ObjectItemType.ADDON_PACKAGE;
  }
}
