// Stand-in for the support library's FragmentManager (obfuscated android.support.v4.app.n):
// wraps the activity's platform FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

public class n {
    private final Activity activity;

    public n(Activity activity) {
        this.activity = activity;
    }

    public Transaction a() {
        return new Transaction(activity.getFragmentManager().beginTransaction());
    }

    public Fragment a(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }

    public static class Transaction {
        private final FragmentTransaction t;

        Transaction(FragmentTransaction t) {
            this.t = t;
        }

        public Transaction a(int containerId, Fragment fragment) {
            t.add(containerId, fragment);
            return this;
        }

        public int a() {
            return t.commit();
        }
    }
}
