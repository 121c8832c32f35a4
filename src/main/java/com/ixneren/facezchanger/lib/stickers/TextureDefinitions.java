/*
 * Registers seven named textures, each with a drawable from TextureDrawables and a float between 0
 * and 0.25, in the inherited texture registry. getTexture returns the result of the inherited
 * getRandomTexture.
 */
package com.ixneren.facezchanger.lib.stickers;

import com.ixneren.common.android.background.TextureRegistry;
import com.ixneren.common.android.background.model.Texture;
import com.ixneren.facezchanger.lib.TextureDrawables;

public final class TextureDefinitions extends TextureRegistry {

	static {
		registerTexture(new Texture("denim", TextureDrawables.cm_texture_denim, 0));
		registerTexture(new Texture("hearts2", TextureDrawables.cm_texture_hearts2, 0.25f));
		registerTexture(new Texture("tree3", TextureDrawables.cm_texture_tree3, 0.25f));
		registerTexture(new Texture("japanese3", TextureDrawables.cm_texture_japanese3, 0.25f));
		// The registered name does not have to match the drawable field's name.
		registerTexture(new Texture("psycho2", TextureDrawables.cm_texture_psychodelic2, 0.2f));
		registerTexture(new Texture("leaves1", TextureDrawables.cm_texture_leaves1, 0.2f));
		registerTexture(new Texture("girly5", TextureDrawables.cm_texture_girly5, 0.25f));
	}

	public static Texture getTexture() {
		return getRandomTexture();
	}
}
