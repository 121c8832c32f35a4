// Stand-in for the support library's ActionBarActivity (obfuscated android.support.v7.a.f):
// n = its delegate (action bar, action mode), b_3 = its fragment manager; Up/home finishes.
package android.support.v7.a;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class f extends Activity {
    public final Delegate n = new Delegate();
    public final android.support.v4.app.n b_3 = new android.support.v4.app.n(this);

    public final class Delegate {
        public a b() {
            return new a(getActionBar());
        }

        public android.support.v7.c.a a(final android.support.v7.c.b cb) {
            final android.support.v7.c.a[] mode = new android.support.v7.c.a[1];
            startActionMode(new ActionMode.Callback() {
                private android.support.v7.c.a wrap(ActionMode m) {
                    if (mode[0] == null) mode[0] = new android.support.v7.c.a(m);
                    return mode[0];
                }
                public boolean onCreateActionMode(ActionMode m, Menu menu) { return cb.a(wrap(m), menu); }
                public boolean onPrepareActionMode(ActionMode m, Menu menu) { return cb.b(wrap(m), menu); }
                public boolean onActionItemClicked(ActionMode m, MenuItem item) { return cb.a(wrap(m), item); }
                public void onDestroyActionMode(ActionMode m) { cb.a(wrap(m)); }
            });
            return mode[0];
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
