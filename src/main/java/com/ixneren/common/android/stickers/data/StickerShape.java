/*
 * Holds a sticker outline as a Gson-mapped path string plus center, scale and rotation, and parses
 * the path lazily into a cached PathData of letter commands with numeric values. copy and clone
 * build a new shape from the five serialized fields, leaving the parsed cache to be rebuilt;
 * equals compares those same five fields.
 */
package com.ixneren.common.android.stickers.data;

import com.google.gson.annotations.SerializedName;
import com.ixneren.common.android.PathCommand;
import com.ixneren.common.android.PathData;

/**
 * The shape of a sticker.  
 */
public final class StickerShape {
    /** The path for the shape, as letter commands followed by numbers. */
    @SerializedName("path") private String pathData;
    
    /** x-coordinate of the center. */
    @SerializedName("cx") public float centerX; 
    
    /** y-coordinate of the center. */
    @SerializedName("cy") public float centerY; 
    
    /** Scale for the path data. */
    @SerializedName("scale") public float scale;
    
    /** Rotation of the sticker shape. */ 
    @SerializedName("rotate") public float rotation; 
    
    /**
     * Transient, so Gson skips it. It is set by the first toPath on a non-null path and never
     * cleared, which stays valid because pathData has no setter here.
     */
    private transient PathData cachedPath;

    public StickerShape() {
    }
    
    private StickerShape(String pathData, float centerX, float centerY, float scale, float rotation) {
        this.pathData = pathData;
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.rotation = rotation;
    }

    @Override public final Object clone() {
        return copy();
    }

    public final PathData toPath() {
        if (pathData == null) {
            return null;
        }
        if (cachedPath != null) {
            return cachedPath;
        }
        
    	String data = this.pathData;
        PathData cachedPath = new PathData();
        // lastNumIndex is the start of the number being scanned, or -1 between numbers;
        // pcValueIndex is the next free slot in the current command's values.
        PathCommand pc = null;
        int lastNumIndex = -1;
        int pcValueIndex = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            // A letter ends any pending number and starts a new command. Example: "M10 20L5" gives
            // M with values 10 and 20, then L with 5.
            if (Character.isLetter(c)) {
                if (lastNumIndex >= 0) {
                    // pcValueIndex is not advanced here because the next lines replace the command
                    // and reset it.
                    pc.values[pcValueIndex] = PathData.parseNumber(data, lastNumIndex, i);
                }
                pc = new PathCommand(c);
                cachedPath.segments.add(pc);
                pcValueIndex = 0;
                lastNumIndex = -1;
            } else if ("-.0123456789".indexOf(c) >= 0) {
                if (lastNumIndex < 0) {
                    lastNumIndex = i;   
                }
            } else {
                // Any other character, such as a space or a comma, ends the pending number.
                if (lastNumIndex >= 0) {
                    pc.values[pcValueIndex++] = PathData.parseNumber(data, lastNumIndex, i);
                    lastNumIndex = -1;
                }
            }
        }
        // Flushes a number that runs to the end of the string.
        if (lastNumIndex >= 0) {
            pc.values[pcValueIndex++] = PathData.parseNumber(data, lastNumIndex, data.length());
        }
        this.cachedPath = cachedPath;
        return cachedPath;
    }

	public final StickerShape copy() {
        return new StickerShape(pathData, centerX, centerY, scale, rotation);
    }
    
    @Override
    public final boolean equals(Object o) {
        StickerShape other = (StickerShape) o;
        // Floats must match exactly with ==, and pathData must be non-null on this side.
        return this.pathData.equals(other.pathData) &&
            this.centerX == other.centerX &&
            this.centerY == other.centerY &&
            this.scale == other.scale &&
            this.rotation == other.rotation;
    }
}
