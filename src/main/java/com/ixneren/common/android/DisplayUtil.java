/*
 * Converts dp to pixels by multiplying by the display density; 16 dp at density 2.0 gives 32.
 */
package com.ixneren.common.android;

import android.content.Context;

public abstract class DisplayUtil {
	
	public static float dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return dp * scale;
	}

}
