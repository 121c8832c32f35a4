/*
 * Renders a square background bitmap for a Layer in four passes. First comes a pattern tile filled
 * with a texture or flat colour, optionally clipped to a shape. Then one masked sticker cell is
 * drawn per layout control point, then freely placed effect stickers with optional outlines, and
 * last an optional overlay. renderBackground drives the passes and calls renderShape once per
 * cell, and computeShapeScale shrinks both by the smallest of a default, shape and pattern scale.
 * The Matrix, paints and paths are fields reset before each use, so every call on one instance
 * shares and overwrites them.
 */
package com.ixneren.common.android.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.ixneren.common.android.PathData;
import com.ixneren.common.android.background.model.Angle;
import com.ixneren.common.android.background.model.ControlPoints;
import com.ixneren.common.android.background.model.Layer;
import com.ixneren.common.android.background.model.ShapePath;
import com.ixneren.common.android.background.model.ShapeStyle;
import com.ixneren.common.android.background.model.Spline;
import com.ixneren.common.android.background.model.Texture;
import com.ixneren.common.android.stickers.data.StickerBitmaps;
import com.ixneren.common.android.stickers.data.StickerShape;
import com.ixneren.common.android.stickers.data.StickerState;
import com.ixneren.common.geometry.MathUtils;

public class BackgroundRenderer {
  private static final String TAG = BackgroundRenderer.class.getSimpleName();

  private Matrix matrix = new Matrix();
  private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Path clipPath = new Path();
  private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint maskPaint = new Paint();
  private Paint bitmapPaint = new Paint();
  private Path outlinePath = new Path();

  /**
   * fillPaint fills and strokes so polygon edges are fully covered. maskPaint uses SRC_IN, so a
   * bitmap drawn with it shows only where the canvas already has pixels. bitmapPaint filters
   * bitmaps when they are scaled.
   */
  public BackgroundRenderer() {
    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    bitmapPaint.setFilterBitmap(true);
  }

  /**
   * Builds one cell. It scales the control point to pixels, measures the half extents, and draws
   * the sticker image over black on a bitmap twice those extents. It then strokes the cell outline
   * and keeps only the polygon's interior by drawing the result with SRC_IN over a polygon fill.
   */
  private Bitmap renderShape(Context context, String shapeName, String patternName,
      StickerState item, ControlPoints point, int shapeSize, float patternStrokeWidth,
      int strokeColor) {
    float scale = computeShapeScale(
        shapeName != null ? ShapeRegistry.getShape(shapeName) : null,
        patternName != null ? PatternRegistry.getPattern(patternName) : null);

    float width = 0;
    float height = 0;

    // Coordinates are fractions of the cell size: shapeSize 800 with scale 0.9765625 gives 781.25,
    // so a centerX of 0.5 becomes 390.625 pixels.
    float size = shapeSize * scale;

    float centerX = point.centerX * size;
    float centerY = point.centerY * size;

    float[] points = new float[point.points.length];

    for (int p = 0; p < points.length; p++) {
      points[p] = point.points[p] * size;
    }

    // One value is a circle radius and two are a rectangle's half width and half height. More
    // values are x,y pairs whose largest distance from the centre on each axis gives the half
    // extents; a trailing unpaired value is skipped by the p < length - 1 bound.
    if (points.length == 1) {
      width = height = points[0];
    } else if (points.length == 2) {
      width = points[0];
      height = points[1];
    } else {
      for (int p = 0; p < points.length - 1; p += 2) {
        width = Math.max(width, Math.abs(points[p] - centerX));
        height = Math.max(height, Math.abs(points[p + 1] - centerY));
      }
    }

    int w = (int) Math.ceil(width * 2);
    int h = (int) Math.ceil(height * 2);

    // Keeps each side at least 1, since Bitmap.createBitmap rejects zero sizes.
    w = Math.max(1, w);
    h = Math.max(1, h);

    Bitmap shape = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(shape);

    fillPaint.setColor(0xff000000);
    fillPaint.setStrokeWidth(1);
    // Areas the sticker image does not cover stay black.
    canvas.drawRect(0, 0, w, h, fillPaint);

    float sizeChange = item.size;
    String name = item.getDisplayName();

    // A size of 0 means the item has not been sized yet. A cover-fitting size is computed and
    // stored back on the item. When orientation is 90 or 270, image width and height are swapped
    // first.
    if (sizeChange == 0) {
      Point imageSize = StickerBitmaps.getImageSize(name);
      int imageWidth = imageSize.x;
      int imageHeight = imageSize.y;

      if (item.orientation == 90 || item.orientation == 270) {
        imageWidth = imageSize.y;
        imageHeight = imageSize.x;
      }

      // Cover fit takes the larger ratio so the image fills both ranges. For example, rangeX 0.4,
      // rangeY 0.3 and a 200x100 image give max(0.002, 0.003) * 200 / 0.4 = 1.5.
      sizeChange =
              (Math.max(point.rangeX / imageWidth, point.rangeY / imageHeight) * imageSize.x / point.rangeX);

      // The value goes back onto the item through finiteOrDefault with 0.5 as the fallback, and
      // the item is unlocked, so later renders skip this branch.
      item.size = StickerState.finiteOrDefault(sizeChange, 0.5f);
      item.locked = false;
    }

    float targetPixelSize = point.rangeX * sizeChange;
    Bitmap bitmap = StickerBitmaps.loadStickerBitmap(context, name, shapeSize, targetPixelSize);

    if (bitmap != null) {

      matrix.reset();

      // The steps move the item's anchor (centerX, centerY as fractions of the image) to the
      // origin, then scale, mirror and rotate, and finally move the image to the bitmap centre.
      // Rescaling by w over the image width makes a sizeChange of 1 span the cell bitmap exactly.
      matrix.postTranslate(-item.centerX * bitmap.getWidth(), -item.centerY * bitmap.getHeight());
      sizeChange = sizeChange * w / bitmap.getWidth();
      matrix.postScale(sizeChange, sizeChange);

      if (item.flipped) {
        matrix.postScale(-1, 1);
      }

      matrix.postRotate(item.rotation);
      matrix.postTranslate(shape.getWidth() / 2, shape.getHeight() / 2);

      canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    float cX = w * 0.5f;
    float cY = h * 0.5f;

    Path polyPath = new Path();

    if (points.length == 1) {
      polyPath.addCircle(cX, cY, width, Path.Direction.CW);
    } else {
      if (points.length == 2) {
        polyPath.moveTo(cX - width, cY - height);
        polyPath.lineTo(cX - width, cY + height);
        polyPath.lineTo(cX + width, cY + height);
        polyPath.lineTo(cX + width, cY - height);
      } else {
        for (int p = 0; p < points.length - 1; p += 2) {
          // Subtracting (centerX - width, centerY - height) moves the polygon's bounding box to
          // the bitmap origin, matching the bitmap's 2 * width by 2 * height size.
          float x = points[p] - (centerX - width);
          float y = points[p + 1] - (centerY - height);
          if (p == 0) {
            polyPath.moveTo(x, y);
          } else {
            polyPath.lineTo(x, y);
          }
        }
      }

      polyPath.close();
    }

    float strokeWidth = 0;

    // An item's outline width overrides the layer stroke width. Both are fractions of shapeSize.
    if (item.hasOutlineWidth()) {
      strokeWidth = item.outlineWidth * shapeSize;
    } else {
      strokeWidth = shapeSize * patternStrokeWidth;
    }

    // The stroke is drawn before masking, so the later polygon mask cuts away its outer half and
    // only the part inside the cell survives.
    if (strokeWidth > 0) {
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(strokeWidth);

      int outlineColor = item.hasOutlineColor() ? item.outlineColor : strokeColor;
      // ORing in 0xff000000 forces the outline fully opaque whatever alpha the colour carries.
      strokePaint.setColor(0xff000000 | outlineColor);

      canvas.drawPath(polyPath, strokePaint);
    }

    // Only the polygon's coverage matters here: SRC_IN replaces the red with the shape bitmap's
    // pixels wherever the polygon was drawn.
    Bitmap fillBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas fillCanvas = new Canvas(fillBitmap);
    fillPaint.setColor(0xffff0000);
    if (points.length == 1) {
      fillPaint.setStrokeWidth(0);
    } else {
      fillPaint.setStrokeWidth(1);
    }

    fillCanvas.drawPath(polyPath, fillPaint);
    fillCanvas.drawBitmap(shape, 0, 0, maskPaint);
    // The intermediate bitmap is freed once its pixels are copied, and the returned bitmap is
    // recycled by the caller after drawing.
    shape.recycle();

    return fillBitmap;
  }

  /**
   * Renders a tiling (pattern+shape+texture).
   */
  public final Bitmap renderBackground(Context context, Layer layer, int renderSize,
      int patternColor) {
    renderSize = Math.max(1, renderSize);
    Bitmap composite = Bitmap.createBitmap(renderSize, renderSize, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(composite);

    Spline layout = LayoutRegistry.getLayout(layer.layerId);

    int patternRenderSize = renderSize;
    // Above 400 pixels the tile is drawn at 75% size and scaled up later. For example, 800 draws a
    // 600 pixel tile and scales it by 800/600.
    if (renderSize > 400) {
      patternRenderSize *= 0.75f;
    }

    ShapeStyle shapeStyle = layer.style;
    int patternWidth = Math.max(1, patternRenderSize);
    int patternHeight = Math.max(1, patternRenderSize);
    Bitmap pattern = Bitmap.createBitmap(patternWidth, patternHeight, Bitmap.Config.ARGB_8888);
    Canvas patternCanvas = new Canvas(pattern);

    Paint shapePaint = new Paint();
    shapePaint.setAntiAlias(true);

    Bitmap textureBitmap;
    if (shapeStyle.textureName != null) {
      Texture texture = TextureRegistry.getTexture(shapeStyle.textureName);
      int resourceId = texture.resourceId;
      // A resource id of 0 means the texture is loaded by name at the tile width times
      // texture.scale; otherwise it is decoded from app resources.
      if (resourceId == 0) {
        int size = (int) (patternWidth * texture.scale);
        String imageName = TextureRegistry.getDefaultName();
        textureBitmap = StickerBitmaps.loadBitmap(imageName, size);
      } else {
        textureBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
      }

      if (textureBitmap != null) {
        // Rescales the texture so its width is the tile width times scale, at least 8 pixels,
        // keeping its aspect. For example, tile 600 and scale 0.25 give 150 pixels. The unscaled
        // bitmap is then recycled.
        if (texture.scale != 0) {
          int s = Math.max(8, (int) (patternWidth * texture.scale));
          float ratio = (float) s / (textureBitmap.getWidth());
          int width = (int) (textureBitmap.getWidth() * ratio);
          int height = (int) (textureBitmap.getHeight() * ratio);
          Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas tempCanvas = new Canvas(scaledBitmap);

          matrix.reset();
          matrix.postScale(ratio, ratio);

          tempCanvas.drawBitmap(textureBitmap, matrix, bitmapPaint);

          textureBitmap.recycle();
          textureBitmap = scaledBitmap;
        }
      }

      shapePaint.setShader(textureBitmap == null ? null : new BitmapShader(textureBitmap, Shader.TileMode.REPEAT,
          Shader.TileMode.REPEAT));
    } else {
      shapePaint.setColor(shapeStyle.color);
      textureBitmap = null;
    }

    Path patternPath = null;
    if (shapeStyle.shapeName != null) {
      patternPath = ShapeRegistry.getShape(shapeStyle.shapeName).path;
    }

    // With a shape, a non-zero patternColor first fills the whole tile as a backdrop. The shape
    // path, scaled by the tile's width and height, is then drawn with the texture or colour;
    // without a shape the entire tile is painted.
    if (patternPath != null) {
      if (patternColor != 0) {
        fillPaint.setColor(patternColor);
        patternCanvas.drawRect(0, 0, patternWidth, patternHeight, fillPaint);
      }
      matrix.reset();
      matrix.postScale(patternWidth, patternHeight);
      clipPath.reset();
      clipPath.addPath(patternPath, matrix);
      patternCanvas.drawPath(clipPath, shapePaint);
    } else {
      patternCanvas.drawRect(0, 0, patternWidth, patternHeight, shapePaint);
    }

    // Once the tile is drawn, the shader's bitmap is no longer needed.
    if (textureBitmap != null) {
      textureBitmap.recycle();
    }

    if (renderSize != patternRenderSize) {
      matrix.reset();
      float ratio = (float) renderSize / (float) patternRenderSize;
      matrix.postScale(ratio, ratio);
      canvas.drawBitmap(pattern, matrix, bitmapPaint);
    } else {
      canvas.drawBitmap(pattern, 0, 0, null);
    }
    pattern.recycle();

    int itemCount = layer.items.size();
    int effectCount = layer.effects.size();

    float layerSpacing = layer.spacing;
    float layerMargin = layer.margin;

    // Cells fill a centred square: shape scale 0.9765625 with margin 0.1 gives 0.87890625. At
    // renderSize 1000 that is a 878.9 pixel area offset 60.5 pixels on each side.
    float scale = 1.0f;
    scale *= computeShapeScale(
        layer.style.shapeName != null ? ShapeRegistry.getShape(layer.style.shapeName) : null,
        layer.style.patternName != null ? PatternRegistry.getPattern(layer.style.patternName) : null);

    // draw features

    scale *= (1.0f - layerMargin);

    float scaleSize = renderSize * scale;
    float offsetX = renderSize * (1.0f - scale) / 2;
    float offsetY = renderSize * (1.0f - scale) / 2;

    // Item i goes to control point i, and only as many cells are drawn as both lists allow.
    for (int i = 0; i < Math.min(itemCount, layout.points.size()); i++) {
      StickerState item = layer.items.get(i);
      ControlPoints point = layout.points.get(i);
      float bgScale = 1.0f;
      Bitmap shapeBitmap = null;
      // retry with smaller sizes when running out of memory
      for (int t = 2; t >= 0; t--) {
        int shapeSize = (int) (bgScale * renderSize);
        try {
          shapeBitmap = renderShape(context, layer.style.shapeName, layer.style.patternName, item, point,
              shapeSize, layer.strokeWidth, layer.strokeColor);
        } catch (OutOfMemoryError e) {
          if (t > 0) {
            bgScale *= 0.75f;
            continue;
          } else {
            throw new OutOfMemoryError("scale=" + bgScale);
          }
        }
        if (shapeBitmap == null) {
          continue;
        } else {
          break;
        }
      }

      float centerX = offsetX + point.centerX * scaleSize;
      float centerY = offsetY + point.centerY * scaleSize;

      matrix.reset();
      matrix.postTranslate(-shapeBitmap.getWidth() / 2, -shapeBitmap.getHeight() / 2);

      // spacing in 0 to 1 maps to a gap of 0 to 0.15 of the cell range. For example, rangeX 0.3
      // with spacing 1 gives 0.5. The floor keeps the scale positive.
      float spacingChange = MathUtils.clamp(layerSpacing, 0.0f, 1.0f);
      spacingChange = MathUtils.mapRange(0.0f, 1.0f, spacingChange, 0.0f, 0.15f);
      float size = Math.max(0.001f, (point.rangeX - spacingChange) / point.rangeX);

      // Dividing by bgScale undoes a shrunken retry, so the cell still covers the same area:
      // bgScale 0.75 scales by 1.333.
      float sizeChange = 1.0f / bgScale * size * (1 - layerMargin);
      matrix.postScale(sizeChange, sizeChange);
      matrix.postTranslate(centerX, centerY);

      canvas.drawBitmap(shapeBitmap, matrix, bitmapPaint);
      shapeBitmap.recycle();
    }

    for (int i = 0; i < effectCount; i++) {
      StickerState item = layer.effects.get(i);

      String name = item.getDisplayName();
      StickerShape ss = item.shape;

      Bitmap stickerBitmap;
      // With a StickerShape, the bitmap is item.size * renderSize wide and takes its height from
      // the shape bounds' aspect. For example, size 0.2, renderSize 1000 and 1 x 0.5 bounds give
      // 200x100. The shape is filled black, and the image is drawn with SRC_IN so it shows only
      // inside it.
      if (ss != null) {
        PathData path = ss.toPath();
        int w = (int) (item.size * renderSize);
        RectF bounds = path.getBounds();
        float boundsScale = w / bounds.width();
        int h = (int) (bounds.height() * boundsScale);
        w = Math.max(1, w);
        h = Math.max(1, h);

        stickerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas stickerCanvas = new Canvas(stickerBitmap);

        path.toPath(clipPath);
        matrix.reset();
        if (item.flipped) {
          matrix.postScale(-1, 1);
        }
        matrix.postScale(w, w);
        matrix.postTranslate(w * 0.5f, h * 0.5f);

        clipPath.transform(matrix);

        fillPaint.setColor(0xff000000);
        fillPaint.setStrokeWidth(0);
        stickerCanvas.drawPath(clipPath, fillPaint);

        // The image is loaded at least a third of renderSize wide, even for small stamps.
        Bitmap stampBitmap = StickerBitmaps.loadStickerBitmap(context, name,
            Math.max((int) (w * ss.scale), renderSize / 3), 1.0f);

        if (stampBitmap == null) {
          stampBitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.RGB_565); // placeholder when loading fails
        }

        // The image is sized to w * ss.scale, anchored at the shape's centre fraction, mirrored,
        // rotated by the shape rotation, then centred in the bitmap.
        float ssScale = w * ss.scale / stampBitmap.getWidth();
        matrix.reset();

        matrix.postTranslate(-ss.centerX * stampBitmap.getWidth(),
            -ss.centerY * stampBitmap.getHeight());
        matrix.postScale(ssScale, ssScale);
        if (item.flipped) {
          matrix.postScale(-1, 1);
        }
        matrix.postRotate(ss.rotation);
        matrix.postTranslate(w * 0.5f, h * 0.5f);

        stickerCanvas.drawBitmap(stampBitmap, matrix, maskPaint);
      } else {
        Bitmap stampBitmap = StickerBitmaps.loadStickerBitmap(context, name, renderSize, item.size);
        if (stampBitmap == null) {
          stampBitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.RGB_565); // placeholder when loading fails
        }

        // Without a shape, the target width is item.size * renderSize, clamped between 1 pixel and
        // half of renderSize. For example, size 0.7 at 1000 gives 500 pixels.
        float ratio = Math.max(1.0f, Math.min(item.size * renderSize, renderSize * 0.5f))
            / stampBitmap.getWidth();
        int w = (int) (stampBitmap.getWidth() * ratio);
        int h = (int) (stampBitmap.getHeight() * ratio);
        w = Math.max(1, w);
        h = Math.max(1, h);

        stickerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas stickerCanvas = new Canvas(stickerBitmap);

        if (stampBitmap != null) {
          matrix.reset();
          matrix.postTranslate(-stampBitmap.getWidth() / 2, -stampBitmap.getHeight() / 2);
          matrix.postScale(ratio, ratio);
          if (item.flipped) {
            matrix.postScale(-1, 1);
          }
          matrix.postTranslate(w / 2, h / 2);
          stickerCanvas.drawBitmap(stampBitmap, matrix, bitmapPaint);
        }
      }

      // The sticker bitmap is centred, rotated, and scaled so its width becomes item.size *
      // renderSize, then placed at the item centre given as fractions of renderSize. A 500 pixel
      // bitmap for size 0.7 is scaled by 1.4 to 700.
      float x = item.centerX * renderSize;
      float y = item.centerY * renderSize;
      matrix.reset();

      matrix.postTranslate(-stickerBitmap.getWidth() / 2, -stickerBitmap.getHeight() / 2);
      matrix.postRotate(item.rotation);
      float ratio = item.size * renderSize / stickerBitmap.getWidth();
      matrix.postScale(ratio, ratio);
      matrix.postTranslate(x, y);

      canvas.drawBitmap(stickerBitmap, matrix, bitmapPaint);

      float strokeWidth = 0;
      // An item's outline width overrides the layer stroke. Items with id 0 fall back to the layer stroke,
      // and all others get no outline.
      if (item.hasOutlineWidth()) {
        // Outline widths are fractions of renderSize halved, since the stroke straddles the path.
        strokeWidth = item.outlineWidth * renderSize * 0.5f;
      } else if (item.id == 0) {
        strokeWidth = layer.strokeWidth * renderSize * 0.5f;
      }

      if (strokeWidth > 0) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        int s = item.hasOutlineColor() ? item.outlineColor : layer.strokeColor;
        strokePaint.setColor(0xff000000 | s);
        // Without a shape, the outline is the sticker bitmap's rectangle moved by the same matrix
        // used to draw it, so the two line up. With a shape, the path is rebuilt, scaled by the
        // bitmap width, mirrored, rotated and moved to the item centre.
        if (ss == null) {
          outlinePath.reset();
          outlinePath.moveTo(0, 0);
          outlinePath.lineTo(stickerBitmap.getWidth(), 0);
          outlinePath.lineTo(stickerBitmap.getWidth(), stickerBitmap.getHeight());
          outlinePath.lineTo(0, stickerBitmap.getHeight());
          outlinePath.close();
          outlinePath.transform(matrix);
        } else {
          ss.toPath().toPath(outlinePath);
          matrix.reset();
          matrix.postScale(stickerBitmap.getWidth(), stickerBitmap.getWidth());
          if (item.flipped) {
            matrix.postScale(-1, 1);
          }
          matrix.postRotate(item.rotation);
          matrix.postTranslate(x, y);
          outlinePath.transform(matrix);
        }

        canvas.drawPath(outlinePath, strokePaint);
      }

      stickerBitmap.recycle();
    }

    if (layer.style.patternName != null) {
      Bitmap overlay = StickerBitmaps.loadBitmap(((PatternRegistry) null).getKey(), renderSize);

      if (overlay != null) {
        matrix.reset();
        // The overlay is scaled uniformly so its width matches renderSize.
        float bgScale = (float) renderSize / overlay.getWidth();
        matrix.postScale(bgScale, bgScale);

        canvas.drawBitmap(overlay, matrix, bitmapPaint);
        overlay.recycle();
      }
    }

    // The caller owns the returned bitmap.
    return composite;
  }

  /**
   * Starts at 0.9765625 and lowers it to the shape's scale and the pattern's degrees when present,
   * so the result never exceeds 0.9765625. For example, shape 0.8 with pattern 0.9 gives 0.8.
   */
  private static float computeShapeScale(ShapePath shapePath, Angle patternAngle) {
    float r = 0.9765625f;
    if (shapePath != null) {
      r = Math.min(0.9765625f, shapePath.scale);
    }
    if (patternAngle != null) {
      r = Math.min(r, patternAngle.degrees);
    }

    return r;
  }
}
