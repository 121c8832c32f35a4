/*
 * Drives TextPickerActivity through its text dialog, panels and menu, then checks the TextSpec it
 * returns. The controller is set up per test with the intent from TextPickerIntentHolder, and the
 * activity opens a text entry dialog, which type fills and confirms. show opens a panel through a
 * menu item and tap presses an icon in a strip. activity is reassigned after recreate, because the
 * old instance no longer receives input.
 */
package com.ixneren.textpicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ListView;

import com.ixneren.R;
import com.ixneren.common.android.textrendering.TextSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextPickerTest {
    private final ActivityController<TextPickerActivity> controller = Robolectric.buildActivity(TextPickerActivity.class,
            new TextPickerIntentHolder(RuntimeEnvironment.getApplication()).intent).setup();
    private TextPickerActivity activity = controller.get();

    private void type(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the preview and menu updates posted by the confirm have run
        // before the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T show(int panelMenuId, int viewId) {
        shadowOf(activity).clickMenuItem(panelMenuId);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.findViewById(viewId);
    }

    private void tap(int listId, int index) {
        View list = activity.findViewById(listId);
        // Assumes square icons laid side by side, each as wide as the strip is high. With a height
        // of 40, index 3 gives x = 140, the centre of the fourth icon.
        float x = list.getHeight() * (index + 0.5f), y = list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void doneReturnsTypedTextWithChosenFontColoursAndAlignmentKeptOverRecreation() {
        type("Hello\nWorld");
        assertNotNull(((ImageView) activity.findViewById(R.id.textpicker_preview)).getDrawable());
        ListView fonts = show(R.id.textpicker_action_font, R.id.textpicker_font_listview);
        // The font row is located by the name's index in fontManager's list, so the test does not
        // depend on how many fonts come first.
        int serif = activity.fontManager.getFontNames().indexOf("serif");
        fonts.performItemClick(fonts.getChildAt(serif), serif, serif);
        show(R.id.textpicker_action_text_color, R.id.textpicker_text_color_settings_layout);
        tap(R.id.textpicker_icons_text_color, 3);
        tap(R.id.textpicker_icons_outline_color, 7);
        shadowOf(activity).clickMenuItem(R.id.textpicker_menu_align_right);
        // Recreation must keep the font, colours and alignment through saved state. The font is
        // checked in the panel, and the rest in the result.
        activity = controller.recreate().get();
        fonts = show(R.id.textpicker_action_font, R.id.textpicker_font_listview);
        assertTrue(((RadioButton) fonts.getChildAt(serif).findViewById(R.id.textpicker_row_selected)).isChecked());
        shadowOf(activity).clickMenuItem(R.id.textpicker_action_done);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TextSpec spec = shadowOf(activity).getResultIntent().getParcelableExtra("ixneren_textpicker_text_result");
        assertEquals("Hello\nWorld", spec.getText());
        assertEquals("serif", spec.getFontName());
        assertEquals(0xFF33B5E5, spec.getTextColor());
        assertEquals(0xFFFF4444, spec.getStrokeColor());
        // Right alignment is reported as 2, and the spec keeps the colours chosen before
        // recreation.
        assertEquals(2, spec.getTextAlign());
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("KEET"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankTextIsTrimmedAndAlignShowsOnlyForSeveralLines() {
        // Text is trimmed on confirm, so blank input becomes "". The align action shows only when
        // the trimmed text has more than one line, so "one\n\n" trims to "one" and hides it again.
        type("   ");
        assertEquals("", activity.textSpec.getText());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.textpicker_action_align_text).isVisible());
        type(" one\ntwo ");
        assertEquals("one\ntwo", activity.textSpec.getText());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.textpicker_action_align_text).isVisible());
        type("one\n\n");
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.textpicker_action_align_text).isVisible());
    }
}
