package com.ixneren.facezchanger.lib.stickers;

import com.ixneren.common.android.background.SymbolRegistry;
import com.ixneren.common.android.stickers.data.ImageSource;
import com.ixneren.common.android.stickers.data.Sticker;

public final class NewStickers extends SymbolRegistry {
	static {
		Sticker sticker = new Sticker("new", new ImageSource(new StringBuilder("drawable://").append("sticker_new").toString()));
		String id = sticker.id;
		// A duplicate id throws here, which makes the class's static initialization fail.
		if (SymbolRegistry.symbolsByName.containsKey(id)) {
			throw new IllegalArgumentException("Sticker already defined:" + id);
		}
		// The sticker is added to both the map and the list, so the two collections stay in step.
		SymbolRegistry.symbolsByName.put(id, sticker);
		SymbolRegistry.symbols.add(sticker);
	}
}
