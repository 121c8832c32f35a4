// Stand-in for the support library's ActionMode (obfuscated android.support.v7.c.a): wraps the
// platform ActionMode.
package android.support.v7.c;

import android.view.ActionMode;
import android.view.MenuInflater;

public class a {
    private final ActionMode mode;

    public a(ActionMode mode) {
        this.mode = mode;
    }

    public MenuInflater a() {
        return mode.getMenuInflater();
    }

    public void a(CharSequence title) {
        mode.setTitle(title);
    }

    public void c() {
        mode.finish();
    }
}
