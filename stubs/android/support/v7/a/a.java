// Stand-in for the support library's ActionBar (obfuscated android.support.v7.a.a): a null-safe
// wrapper of the platform action bar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void a() {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(true);
    }

    public void a(int title) {
        if (bar != null) bar.setTitle(title);
    }
}
