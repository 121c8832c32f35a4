// Stand-in for the support library's ActionMode.Callback (obfuscated android.support.v7.c.b).
package android.support.v7.c;

import android.view.Menu;
import android.view.MenuItem;

public interface b {
    boolean a(a mode, Menu menu);

    boolean b(a mode, Menu menu);

    boolean a(a mode, MenuItem item);

    void a(a mode);
}
