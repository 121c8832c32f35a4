/*
 * Holds a fixed table of five brush presets, looked up by index; each preset has a stroke size, an
 * alpha and two icon resources.
 */
package com.ixneren.facezchanger.lib;

public final class BrushStyle {
	float size;
	int alpha;
	int inactiveIcon;
	int normalIcon;
	private static BrushStyle[] presets = new BrushStyle[] {
		new BrushStyle(2, 255, TextureDrawables.brush_0_normal, TextureDrawables.brush_0_inactive),
		new BrushStyle(5, 240, TextureDrawables.brush_1_normal, TextureDrawables.brush_1_inactive),
		new BrushStyle(9, 255, TextureDrawables.brush_2_normal, TextureDrawables.brush_2_inactive),
		new BrushStyle(12, 160, TextureDrawables.brush_3_normal, TextureDrawables.brush_3_inactive),
		new BrushStyle(16, 130, TextureDrawables.brush_4_normal, TextureDrawables.brush_4_inactive)
	};
	
	private BrushStyle(float size, int alpha, int normalIcon, int inactiveIcon) {
		this.size = size;
		this.alpha = alpha;
		this.normalIcon = normalIcon;
		this.inactiveIcon = inactiveIcon;
	}
	
	/**
	 * The index must be 0 to 4: getBrush(3), for example, returns size 12 with alpha 160, and any
	 * other index throws ArrayIndexOutOfBoundsException.
	 */
	static BrushStyle getBrush(int index) {
		return presets[index];
	}
}
