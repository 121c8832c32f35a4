/*
 * Screen for composing styled text, where the text, font, text and outline colors, outline width
 * and alignment all live in one TextSpec. Every control edits that spec through a small listener
 * class and then calls refreshPreview to draw it into the preview image. The spec comes from saved
 * state, from the launching intent, or from defaults; in the default case the edit dialog opens at
 * once. The font list and the color settings are slide-in panels toggled from the action bar, and
 * at most one is shown at a time. Done returns the spec in the result intent, together with a flag
 * when an existing spec was edited.
 */
package com.ixneren.textpicker;

import android.support.v7.app.ActionBarActivity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.ixneren.R;
import com.ixneren.common.android.ColorPickerDialog;
import com.ixneren.common.android.HorizontalIconListView;
import com.ixneren.common.android.Initializer;
import com.ixneren.common.android.textrendering.FontManager;
import com.ixneren.common.android.textrendering.TextRenderer;
import com.ixneren.common.android.textrendering.TextSpec;

public class TextPickerActivity extends ActionBarActivity {
    static final String TAG = TextPickerActivity.class.getSimpleName();

    /**
     * If true, cancelling the text edit dialog finishes the whole activity.
     * 
     * Cleared once a text was confirmed, and after re-creation.
     */
    boolean finishOnCancel = true;
    /**
     * True when the spec came from the launching intent; it is saved and restored under "KEET" and
     * echoed in the result so the caller can tell an edit from new text.
     */
    private boolean editingExisting;

    /**
     * 
     * A bunch of input params. They come as bundle when created, and as restore
     * after re-creation.
     * 
     */
    TextSpec textSpec;

    private View colorSettingsView;

    private ListView fontListView;

    private MenuItem colorMenuItem;

    FontListAdapter fontAdapter;

    private MenuItem fontMenuItem;
    private ImageView previewView;

    /**
     * Built once in onCreate around the same spec object, so later changes to textSpec appear on
     * the next render without rebuilding the renderer.
     */
    private TextRenderer textRenderer;

    /**
     * Position in fontManager.getFontNames() of the row marked as selected. It starts at the spec's
     * font and changes when a font row is clicked.
     */
    int selectedFontIndex;
    /**
     * Shared font source; the font list reads both names and typefaces from it.
     */
    FontManager fontManager;



    private MenuItem alignMenuItem;
    /**
     * The open color picker, or null; it is set by openColorPicker and cleared on dismiss or in
     * onStop.
     */
    ColorPickerDialog colorDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initializer.getInstance().initialize();
        setContentView(R.layout.textpicker_activity_textpicker);

        fontManager = FontManager.getInstance(this);

        Bundle extras = getIntent().getExtras();

        // Restored state takes priority over intent extras; a restored activity has already had
        // its text, so cancelling the dialog no longer finishes it.
        if (savedInstanceState != null) {
            textSpec = savedInstanceState.getParcelable("KTSP");
            finishOnCancel = false;
            editingExisting = savedInstanceState.getBoolean("KEET");
        } else if (extras != null) {
            textSpec = extras.getParcelable("ixneren_textpicker_text_result");
            // Set even when the extras carry no spec; in that case the default branch below resets
            // it to false.
            editingExisting = true;
        }

        // Defaults for a new text: white text with a black outline of relative width 0.03,
        // centered (align 1), padding 10, the default font and a placeholder string.
        if (textSpec == null) {
            textSpec = new TextSpec();
            textSpec.setStrokeColor(Color.BLACK);
            textSpec.setRelativeStrokeWidth(0.03f);
            textSpec.setTextColor(Color.WHITE);
            textSpec.setText(getString(R.string.textpicker_your_text_here));
            FontManager.getInstance(this);
            textSpec.setFontName(FontManager.getDefaultFontName());
            textSpec.setTextAlign(1);
            textSpec.setPadding(10);

            editingExisting = false;


            // The dialog opens before the views below are wired up; finishOnCancel is still true
            // here, so cancelling it leaves the activity.
            showTextEditDialog();
        }

        textRenderer = new TextRenderer(textSpec);
        // indexOf gives -1 when the spec's font is not in the list, and then no row is checked.
        selectedFontIndex = fontManager.getFontNames().indexOf(textSpec.getFontName());

        fontListView = (ListView) findViewById(R.id.textpicker_font_listview);
        fontAdapter = new FontListAdapter(this);
        fontListView.setAdapter(fontAdapter);
        fontListView.setOnItemClickListener(new FontItemClickListener(this));

        colorSettingsView = findViewById(R.id.textpicker_text_color_settings_layout);

        HorizontalIconListView textColorIcons = (HorizontalIconListView) findViewById(R.id.textpicker_icons_text_color);
        textColorIcons.setIcons(ColorPresets.getColorIds());
        textColorIcons.setOnIconClickListener(new TextColorIconListener(this));
        findViewById(R.id.textpicker_open_text_color_picker).setOnClickListener(new TextColorOpenListener(this));

        HorizontalIconListView outlineColorIcons = (HorizontalIconListView) findViewById(R.id.textpicker_icons_outline_color);
        outlineColorIcons.setIcons(ColorPresets.getColorIds());
        outlineColorIcons.setOnIconClickListener(new OutlineIconListener(this));
        findViewById(R.id.textpicker_open_outline_color_picker).setOnClickListener(new OutlineOpenListener(this));

        SeekBar outlineSeekBar = (SeekBar) findViewById(R.id.textpicker_outline_width_seekbar);
        // A maximum of 15 caps the relative stroke width at 0.15; the starting progress truncates
        // 100 times the spec value, so the default 0.03 starts at 3.
        outlineSeekBar.setMax(15);
        outlineSeekBar.setProgress((int) (100.0f * textSpec.getRelativeStrokeWidth()));
        outlineSeekBar.setOnSeekBarChangeListener(new StrokeWidthListener(this));

        previewView = (ImageView) findViewById(R.id.textpicker_preview);
        previewView.setOnClickListener(new PreviewClickListener(this));

        // Each global layout redraws the preview, which provides the view's real size once it has
        // been measured.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));

    }

    @Override
    public void onBackPressed() {
        // Back first closes any open panel and only leaves the screen when both panels are hidden;
        // each hide call does nothing for a panel that is already hidden.
        if (isViewShown(fontListView) || isViewShown(colorSettingsView)) {
            hideFontList();
            hideColorSettings();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes an open color picker when the screen stops; the dismiss listener also sets the
        // field to null.
        if (colorDialog != null) {
            colorDialog.dismiss();
            colorDialog = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.textpicker_menu_testpicker_actions, menu);
        fontMenuItem = menu.findItem(R.id.textpicker_action_font);
        colorMenuItem = menu.findItem(R.id.textpicker_action_text_color);
        alignMenuItem = menu.findItem(R.id.textpicker_action_align_text);

        // Align choices only matter for multi-line text, so the item is shown only when the
        // trimmed text contains a newline.
        if (textSpec != null && textSpec.getText() != null) {
            setAlignMenuVisible(textSpec.getText().toString().trim().contains("\n"));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home leaves without setting a result.
            finish();
        } else if (id == R.id.textpicker_action_done) {
            Intent data = new Intent();
            // The spec goes back under the same key the activity reads its input from, so the
            // result can be passed in again to edit it.
            data.putExtra("ixneren_textpicker_text_result", textSpec);
            if (editingExisting) {
                data.putExtra("KEET", true);
            }
            setResult(RESULT_OK, data);
            finish();
        } else if (id == R.id.textpicker_action_edit) {
            showTextEditDialog();
        } else if (id == R.id.textpicker_action_font) {
            // Each panel action toggles its own panel and hides the other one before showing,
            // which keeps at most one panel open.
            if (isViewShown(fontListView)) {
                hideFontList();
            } else {
                hideColorSettings();
                showPanel(fontListView, fontMenuItem, R.drawable.textpicker_ic_action_font_faces_selected);
            }
        } else if (id == R.id.textpicker_action_text_color) {
            if (isViewShown(colorSettingsView)) {
                hideColorSettings();
            } else {
                hideFontList();
                showPanel(colorSettingsView, colorMenuItem, R.drawable.textpicker_ic_action_text_color_selected);
            }

        } else if (id == R.id.textpicker_menu_align_center) {
            // Align codes used here: 0 left, 1 center, 2 right.
            textSpec.setTextAlign(1);
            refreshPreview();
        } else if (id == R.id.textpicker_menu_align_left) {
            textSpec.setTextAlign(0);
            refreshPreview();
        } else if (id == R.id.textpicker_menu_align_right) {
            textSpec.setTextAlign(2);
            refreshPreview();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the spec and the edit flag so that onCreate can rebuild the same state after
        // re-creation.
        savedInstanceState.putParcelable("KTSP", textSpec);
        savedInstanceState.putBoolean("KEET", editingExisting);
    }



    /**
     * Builds a new edit dialog on each call, prefilled with the current text fully selected so
     * that typing replaces it; OK goes to TextEditListener and Cancel goes to CancelClickListener.
     */
    final void showTextEditDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.textpicker_dialog_edit_text, null);
        dialogBuilder.setView(layout);
        final EditText editText = (EditText) layout.findViewById(R.id.editText);
        String textSoFar = textSpec.getText();
        if (textSoFar != null) {
            editText.setText(textSoFar);
            editText.setSelection(0, textSoFar.length());
        }
        dialogBuilder.setPositiveButton(android.R.string.ok, new TextEditListener(this, editText));
        dialogBuilder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
        dialogBuilder.create().show();
    }



    // target 7 is the text color, any other target the outline color
    static void openColorPicker(final TextPickerActivity self, final int target) {
        int start = target == 7 ? self.textSpec.getTextColor() : self.textSpec
                .getStrokeColor();
        
        // The picker starts at the current color of the chosen target and reports back through
        // applyColorOrStroke with that same target.
        self.colorDialog = new ColorPickerDialog(self, start, 
                new ColorPickedListener(self, target));
        self.colorDialog.setOnDismissListener(new ColorDialogDismissListener(self));

        self.colorDialog.show();
    }

    // target 7 sets the text color, 8 the outline color
    void applyColorOrStroke(int color, int target) {
        // Targets other than 7 and 8 change nothing but still redraw.
        switch (target) {
        case 7:
            textSpec.setTextColor(color);
            break;
        case 8:
            textSpec.setStrokeColor(color);
            break;
        }
        
        refreshPreview();
    }

    /**
     * Renders the whole spec at the preview's current pixel size and replaces the image; before
     * the first layout that size can be 0 by 0.
     */
    final void refreshPreview() {
        int x = previewView.getWidth();
        int y = previewView.getHeight();

        Bitmap bmp = textRenderer.render(this, x, y);
        previewView.setImageBitmap(bmp);
    }

    


    private void hideFontList() {
        hidePanel(fontListView, fontMenuItem, R.drawable.textpicker_ic_action_font_faces);
    }

    private void hideColorSettings() {
        hidePanel(colorSettingsView, colorMenuItem, R.drawable.textpicker_ic_action_text_color);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private static boolean isViewShown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Slides the panel up into place from one panel height below, over 150 ms, and swaps the menu
     * icon to its selected form; it does nothing if the panel is already visible.
     */
    private static void showPanel(View view, MenuItem item, int iconId) {
        if (!isViewShown(view)) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
            animation.setDuration(150);
            view.startAnimation(animation);

            // The panel is made visible right away so that the animation is drawn.
            view.setVisibility(View.VISIBLE);
            item.setIcon(iconId);
        }
    }

    /**
     * Slides the panel down by its own height over 150 ms; it does nothing if the panel is already
     * hidden.
     */
    private static void hidePanel(View view, MenuItem item, int iconId) {
        if (isViewShown(view)) {
            // This method leaves the view VISIBLE and the icon unchanged; both are handed to
            // PanelHideAnimationEnd for the end of the slide.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
            animation.setDuration(150);
            animation.setAnimationListener(new PanelHideAnimationEnd(view, item, iconId));
            view.startAnimation(animation);
        }
    }



    /**
     * Depends on onCreateOptionsMenu having stored alignMenuItem before this is called.
     */
    void setAlignMenuVisible(boolean visible) {
        alignMenuItem.setVisible(visible);
    }
}
