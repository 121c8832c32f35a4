/*
 * Checks that rendering a text spec into a bitmap of a requested width really fills that width.
 * The test builds a spec with padding and a stroke, renders it at 300 pixels, and scans the result
 * for the leftmost and rightmost columns that hold any non-transparent pixel.
 */
package com.ixneren.common.android.textrendering;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRenderingTest {
    /**
     * Builds the spec used by the test: opaque fill and black stroke colours, a stroke width
     * relative to the text size, align 0 and 10 pixels of padding on each side.
     */
    private static TextSpec spec(String text) {
        TextSpec s = new TextSpec();
        s.setText(text);
        s.setFontName("serif");
        s.setTextColor(0xFF33B5E5);
        s.setStrokeColor(0xFF000000);
        s.setRelativeStrokeWidth(0.03f);
        s.setTextAlign(0);
        s.setPadding(10);
        return s;
    }

    @Test
    public void rendererFitsTextToWidth() {
        Bitmap b = new TextRenderer(spec("Your text here")).render(RuntimeEnvironment.getApplication(), 300);
        assertEquals(300, b.getWidth());
        // The bounds start out of range, left at 300 and right at -1, so a fully transparent
        // bitmap fails both assertions below.
        int left = 300, right = -1;
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (Color.alpha(b.getPixel(x, y)) != 0) { left = Math.min(left, x); right = x; }
        // With 10 pixels of padding the ink should begin near x = 10; the range 9 to 15 leaves
        // room for stroke and glyph side bearings.
        assertTrue("left " + left, left >= 9 && left <= 15);
        // The right edge should sit near 300 - 10 = 290, so the ink ends in 271 to 289 when the
        // text is scaled to fill the space between the paddings.
        assertTrue("right " + right, right > 270 && right < 290);
    }
}
