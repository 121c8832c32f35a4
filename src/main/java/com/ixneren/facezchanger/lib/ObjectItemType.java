/*
 * Kinds of grid entry; ObjectAdapter and ObjectItemClickListener each switch over all three.
 */
package com.ixneren.facezchanger.lib;

enum ObjectItemType {
  BUILTIN, ADDON_PACKAGE, LOCKED_THUMBNAIL
}
