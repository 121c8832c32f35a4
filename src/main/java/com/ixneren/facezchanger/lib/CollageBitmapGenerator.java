/*
 * Renders collage bitmaps from up to two randomly chosen saved pictures with a BackgroundRenderer.
 * Both builders list picture names, draw thumbnails at random without repeats, pick a spline by
 * photo count, and style the layer with a mask shape and a texture. They then add each photo as a
 * slightly rotated sticker and render at the requested size. buildNewCollage also adds a "new"
 * badge sticker, uses a fixed background colour and caches its result. buildRandomCollage renders
 * a fresh bitmap on every call.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixneren.common.android.background.BackgroundRenderer;
import com.ixneren.common.android.background.model.Layer;
import com.ixneren.common.android.background.model.ShapePath;
import com.ixneren.common.android.background.model.ShapeStyle;
import com.ixneren.common.android.background.model.Spline;
import com.ixneren.common.android.background.model.Texture;
import com.ixneren.common.android.stickers.data.StickerState;
import com.ixneren.facezchanger.lib.stickers.MaskPaths;
import com.ixneren.facezchanger.lib.stickers.NewStickers;
import com.ixneren.facezchanger.lib.stickers.ShapeDefinitions;
import com.ixneren.facezchanger.lib.stickers.TextureDefinitions;

import java.util.ArrayList;
import java.util.List;

public final class CollageBitmapGenerator {
	/**
	 * Once this is set, buildNewCollage returns this bitmap on every later call, whatever size is
	 * requested.
	 */
	Bitmap cachedBitmap = null;
	private BackgroundRenderer renderer = new BackgroundRenderer();
	Context context;
	
	public CollageBitmapGenerator(Context context) {
		this.context = context;
	}
	
	final Bitmap buildNewCollage(int size) {
		if (cachedBitmap != null) {
			return cachedBitmap;
		}
		
		FaceChangerApplication app = FaceChangerApplication.getInstance();
		List<String> files = ShareFiles.listPictureNames(context);
		List<String> photoList = new ArrayList<String>();
		
		int itemsToAdd = 2;
		// Each pick is removed from files, so no name repeats. (int)(Math.random() * size) gives
		// an index from 0 to size-1: with 3 names, a random 0.7 gives index 2. With no pictures,
		// the layer gets no photos.
		while (files.size() > 0 && photoList.size() < itemsToAdd) {
			String nextPhoto = files.remove((int)(Math.random() * files.size()));
			String nextPhotoThumbPath = ShareFiles.getThumbPath(app, nextPhoto);
			photoList.add(nextPhotoThumbPath);
		}
		
		// The spline depends on how many photos were found, which is 0, 1 or 2.
		Spline spline = ShapeDefinitions.getSpline(photoList.size());
		Layer layer = new Layer(spline.label);
		ShapePath shapePath = MaskPaths.getShapePath();
		Texture texture = TextureDefinitions.getTexture();
		ShapeStyle shapeStyle = new ShapeStyle(shapePath.name, texture.name);
		
		layer.style = shapeStyle;
		for (String s : photoList) {
			
			// The tilt lies in [-5, 5) degrees; a random 0.8, for example, gives (0.8 - 0.5) * 10
			// = 3.
			float angle = ((float)Math.random() - 0.5f ) * 10.0f;
			StickerState sticker = new StickerState(0, s, 0.5f, 0.5f, 0, false, angle, 0);
			layer.addItem(sticker);
		}
		
		//Add new sticker
		new NewStickers(); // its static block registers "sticker:new"
		StickerState newSticker = new StickerState(1, "sticker:new", 0.88f, 0.88f, 0.5f, true, -45f, 5);
		layer.effects.add(newSticker);
		
		cachedBitmap = renderer.renderBackground(context, layer, size, 0xff77bdf5);
		return cachedBitmap;
	}
	
	final Bitmap buildRandomCollage(int size) {
		FaceChangerApplication app = FaceChangerApplication.getInstance();
		List<String> files = ShareFiles.listPictureNames(context);
		List<String> photoList = new ArrayList<String>();
		
		int itemsToAdd = 2;
		// About 30% of calls use a single photo instead of two.
		if (Math.random() < 0.3f) {
			itemsToAdd = 1;
		}
		
		while (files.size() > 0 && photoList.size() < itemsToAdd) {
			String nextPhoto = files.remove((int)(Math.random() * files.size()));
			String nextPhotoThumbPath = ShareFiles.getThumbPath(app, nextPhoto);
			photoList.add(nextPhotoThumbPath);
		}
		
		Spline spline = ShapeDefinitions.getSpline(photoList.size());
		Layer layer = new Layer(spline.label);
		ShapePath shapePath = MaskPaths.getShapePath();
		Texture texture = TextureDefinitions.getTexture();
		ShapeStyle shapeStyle = new ShapeStyle(shapePath.name, texture.name);
		
		layer.style = shapeStyle;
		for (String s : photoList) {
			
			float angle = ((float)Math.random() - 0.5f ) * 10.0f;
			StickerState sticker = new StickerState(0, s, 0.5f, 0.5f, 0, false, angle, 0);
			layer.addItem(sticker);
		}
		
		// The background value is 0 and nothing is cached, so each call renders a new random
		// collage.
		return renderer.renderBackground(context, layer, size, 0);
	}

}
