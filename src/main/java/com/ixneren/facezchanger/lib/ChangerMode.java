/*
 * Names two modes, FACE_CHANGER and CHANGE_MY_FACE, with no fields or behaviour of their own.
 */
package com.ixneren.facezchanger.lib;

public enum ChangerMode {
  FACE_CHANGER,
  CHANGE_MY_FACE
}
