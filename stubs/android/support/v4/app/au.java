// Stand-in for the support library's TaskStackBuilder (obfuscated android.support.v4.app.au):
// b = the intents, c = the context, a = the impl that makes the PendingIntent.
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import java.util.ArrayList;

public class au {
    public static final Impl a = new Impl();
    public final ArrayList<Intent> b = new ArrayList<Intent>();
    public final Context c;

    private au(Context context) {
        c = context;
    }

    public static au a(Context context) {
        return new au(context);
    }

    public au a(Intent intent) {
        b.add(intent);
        return this;
    }

    public au a(ComponentName target) {
        int at = b.size();
        try {
            ComponentName name = target;
            while (true) {
                ActivityInfo info = c.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA);
                String parent = info.metaData == null ? null : info.metaData.getString("android.support.PARENT_ACTIVITY");
                if (parent == null) break;
                if (parent.startsWith(".")) parent = name.getPackageName() + parent;
                name = new ComponentName(name.getPackageName(), parent);
                b.add(at, new Intent().setComponent(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public static class Impl {
        public PendingIntent a(Context context, Intent[] intents) {
            return PendingIntent.getActivities(context, 0, intents, 0);
        }
    }
}
