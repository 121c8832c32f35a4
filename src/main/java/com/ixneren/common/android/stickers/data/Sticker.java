/*
 * Describes a registry sticker by id, image source, natural width and layer. The public
 * two-argument constructor sets layer 5 and width 0.3, while the no-argument one leaves the width
 * at 0.
 */
package com.ixneren.common.android.stickers.data;

/**
 * Sticker in the {@link com.ixneren.common.android.background.SymbolRegistry}.
 */
public final class Sticker { 
	private int classVersion = 2;

	public String id;

	ImageSource image;

	private float naturalWidth;

	private int layer = 5;

	public Sticker() {
	}

	public Sticker(String id, ImageSource image) {
		this(id, image, 5);
	}

	private Sticker(String id, ImageSource image, int layer) {
		super();
		this.id = id;
		this.image = image;
		this.naturalWidth = 0.3f;
		this.layer = layer;
	}

	@Override public final String toString() {
		return String.format("Sticker [classVersion=%s, id=%s, uri=%s, naturalWidth=%s, layer=%s]", 
				classVersion, id, image, naturalWidth, layer);
	}
}
