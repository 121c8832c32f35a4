package com.ixneren.facezchanger.lib;

/**
 * The drawing tools in the draw activity.
 */
enum DrawTool {
  SMUDGE,
  MOVE,
  DRAW,
  POSITION_OBJECT
}
