/*
 * Three image categories declared in the order Any, Clipart, Photo, giving ordinals 0 to 2.
 */
package com.ixneren.common.android.net;

public enum ImageType {
  Any,
  Clipart,
  Photo;
}
