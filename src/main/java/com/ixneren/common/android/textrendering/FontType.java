/*
 * The five built-in Android font families that FontManager registers under their lowercased names.
 */
package com.ixneren.common.android.textrendering;

enum FontType {
  DEFAULT, DEFAULT_BOLD, MONOSPACE, SANS_SERIF, SERIF;
}
