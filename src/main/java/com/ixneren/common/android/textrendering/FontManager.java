/*
 * Maps display names to Typefaces. A single lazily created instance first registers the five
 * built-in families under lowercase names such as "sans serif". It then adds each .ttf file in the
 * root of the app's assets, named after the file with hyphens turned to spaces and ".ttf" removed.
 * getTypeface looks in built-ins first, then asset fonts, then file fonts, and falls back to
 * Typeface.DEFAULT when nothing matches or a file fails to load. fontNames keeps registration
 * order, with built-ins first.
 */
package com.ixneren.common.android.textrendering;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.ixneren.common.android.Logger;
import com.ixneren.common.android.RemoteLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FontManager {
  private static FontManager instance;
  private static final String logTag = FontManager.class.getSimpleName();
  
  /**
   * A fixed locale keeps lowercasing independent of the device language; under a Turkish locale,
   * for example, "DEFAULT" would not lowercase to "default".
   */
  private static final Locale locale = Locale.ENGLISH;   
  
  /**
   * Display name to built-in family, filled once by registerBuiltinFonts.
   */
  private Map<String, FontType> namedTypes = new HashMap<String, FontType>();

  /**
   * Display name to asset path relative to the assets root, e.g. "My Font" to "My-Font.ttf".
   */
  private Map<String, String> assetFonts = new HashMap<String, String>();
  private Map<String, String> fileFonts = new HashMap<String, String>();
  
  /**
   * All names in registration order; getFontNames hands out this live list rather than a copy.
   */
  private List<String> fontNames = new ArrayList<String>();

  private AssetManager assets;

  private FontManager(Context context) {
    assets = context.getAssets();
    // Built-ins are registered before the scan so they lead the name list, and getTypeface checks
    // them before an asset of the same name.
    registerBuiltinFonts();
    try {
      // list("") covers only the root of the assets, so fonts in subfolders are not found.
      scanFonts(assets.list(""), assetFonts);
    } catch (IOException e) {
      Logger.error(logTag, "can't read application fonts: ", e);
    }     
  }
  
  /**
   * Only the first caller's context is used, and only its application context is kept.
   */
  public static FontManager getInstance(Context context) {
    if (instance == null)
      instance = new FontManager(context.getApplicationContext());
    return instance;
  }
  
  public final synchronized List<String> getFontNames() {
    return fontNames;
  }
  
  public final synchronized Typeface getTypeface(String fontName) {
    FontType ft = namedTypes.get(fontName);
    Typeface tf = null;
    if (ft != null) {
      switch (ft) {
      case DEFAULT:
        tf = Typeface.DEFAULT;
        break;
      case DEFAULT_BOLD:
        tf = Typeface.DEFAULT_BOLD;
        break;
      case MONOSPACE:
        tf = Typeface.MONOSPACE;
        break;
      case SANS_SERIF:
        tf = Typeface.SANS_SERIF;
        break;
      case SERIF:
        tf = Typeface.SERIF;
        break;
      }
    }
    
    if (tf != null) {
      return tf;
    }
    
    // This class stores no Typeface, so an asset font is created from its file on every call.
    String path = assetFonts.get(fontName);
    
    if (path != null) {
      tf = Typeface.createFromAsset(assets, path);
    } else {
      path = fileFonts.get(fontName);
      
      if (path != null) {
        try {
          tf = Typeface.createFromFile(path);
        } catch (Throwable t) {
          RemoteLogger.log("error loading font: " + t.getMessage() + " name: " + fontName + " path: " + path);
          tf = Typeface.DEFAULT;
        }
      } else {
        Logger.warn(logTag, "Could not find font by name: " + fontName + " returning default");
        tf = Typeface.DEFAULT;
      }
    }
    
    return tf;
  }
  
  public static String getDefaultFontName() {
    return fontTypeName(FontType.DEFAULT);
  }
  
  private synchronized void scanFonts(String[] fileNames, Map<String, String> fontsMap) {
    for (String file : fileNames) {
      // The ttf test ignores case but the ".ttf" removal below does not, so "A-B.ttf" becomes "A
      // B" while "A-B.TTF" becomes "A B.TTF".
      if (file.toLowerCase(locale).endsWith("ttf")) {
        String fname = file.replace('-', ' ');
        fname = fname.replace(".ttf", "");
        // put returns the previous mapping, so a repeated name is only remapped to the later file
        // and not listed twice, e.g. "A-B.ttf" and "A B.ttf" both become "A B".
        String old = fontsMap.put(fname, file);
        
        if (old == null) {
          fontNames.add(fname);
        }
      }
    }
  }
  
  private synchronized void registerBuiltinFonts() {
    for (FontType ft : FontType.values()) {
      String n = fontTypeName(ft);
      namedTypes.put(n, ft);
      fontNames.add(n);
    }
  }
  
  /**
   * Produces the names used for built-ins, e.g. SANS_SERIF gives "sans serif" and DEFAULT gives
   * "default", the name getDefaultFontName returns.
   */
  private static String fontTypeName(FontType ft) {
    return ft.name().toLowerCase(locale).replace('_', ' ');
  }  
}
