package com.ixneren.common.android.stickers.data;

import com.ixneren.common.ObjectUtils;

public final class StickerState {
	public int id; // sticker id. 

	/** Text of the sticker, also the default display name. */
	private String text;

	private String tag = "";

	/** x-coordinate of the center of the sticker. */
	public float centerX;

	/** y-coordinate of the center of the sticker. */
	public float centerY;
	
	public float rotation;

	public float orientation;

	public float size;

	public boolean flipped;

	/** Outline stroke width of the sticker, a fraction of the render size. Null if none.*/
	public Float outlineWidth = null;
	
	public Integer outlineColor = null;
	
	private int maxLines = 5;
	
	public boolean locked;

	/**
	 * Null if none.
	 */
	public StickerShape shape = null;

	private String fontName = null; 
	
	private String displayNameOverride = null;

    public StickerState(){
    }
    
	/**
	 * Non-finite values fall back to defaults: position 0.5, 0.5, size 0.6 and rotation 0.
	 * Example: a NaN size becomes 0.6.
	 */
	public StickerState(int id, String text, float centerX, float centerY, float size,
			boolean locked, float rotation, int maxLines) {
		super();
		this.id = id;
		this.text = text;
		this.centerX = finiteOrDefault(centerX, 0.5f);
		this.centerY = finiteOrDefault(centerY, 0.5f);
		this.size = finiteOrDefault(size, 0.6f);
		this.locked = locked;
		this.rotation = finiteOrDefault(rotation, 0);
		this.maxLines = maxLines;
	}
	
	@Override public final Object clone() {
		return copy();
	}

    /**
     * Deep copy: shape is copied, and the other fields are primitives or immutable values. Orientation
     * is set separately because the constructor does not take it.
     */
    public final StickerState copy() {
		StickerState state = new StickerState(id, text, centerX, centerY, size, locked, rotation, maxLines);
		state.flipped = flipped;
		state.outlineWidth = outlineWidth;
		state.outlineColor = outlineColor;
		state.tag = tag;
		if (shape != null) {
			state.shape = shape.copy();
		}
		state.fontName = fontName;
		state.displayNameOverride = displayNameOverride;
		state.orientation = orientation;
		return state;
	}
	
	/**
	 * Infinite and NaN values return the default. Everything else, including negatives, passes
	 * through unchanged.
	 */
	public static final float finiteOrDefault(float val, float _default){
		return Float.isInfinite(val) || Float.isNaN(val) ? _default: val;
	}

	public final String getDisplayName(){
		return displayNameOverride == null ? text : displayNameOverride;
	}

	public final boolean hasOutlineWidth(){
		return outlineWidth != null;
	}
	
	public final boolean hasOutlineColor(){
		return outlineColor != null;
	}
	
	/**
	 * Compares every field except orientation and locked. text and tag must be non-null, and a
	 * non-null argument must be a StickerState. Floats are compared exactly.
	 */
	@Override
	public final boolean equals(Object other) {
		if (other == null) return false;
		
		StickerState typedOther = (StickerState) other;
		return (id == typedOther.id &&
				text.equals(typedOther.text) &&
				tag.equals(typedOther.tag) &&
				centerX == typedOther.centerX &&  
				centerY == typedOther.centerY &&  
				rotation == typedOther.rotation && 
				size == typedOther.size &&
				flipped == typedOther.flipped &&
				((outlineWidth == null && typedOther.outlineWidth == null) || (outlineWidth != null && typedOther.outlineWidth != null && outlineWidth.equals(typedOther.outlineWidth))) &&
				((outlineColor == null && typedOther.outlineColor == null) || (outlineColor != null && typedOther.outlineColor != null && outlineColor.equals(typedOther.outlineColor))) &&
				maxLines == typedOther.maxLines &&
				((shape == null && typedOther.shape == null) || (shape != null && typedOther.shape != null && shape.equals(typedOther.shape))) &&
				ObjectUtils.equal(this.fontName, typedOther.fontName) &&
				ObjectUtils.equal(this.displayNameOverride, typedOther.displayNameOverride));
	}
}
