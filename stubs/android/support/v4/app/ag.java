// Stand-in for the support library's NotificationCompat impl (obfuscated android.support.v4.app.ag):
// a() gives the impl that builds the notification from a builder (ak).
package android.support.v4.app;

import android.app.Notification;

public class ag {
    private static final ag IMPL = new ag();

    public static ag a() {
        return IMPL;
    }

    @SuppressWarnings("deprecation")
    public Notification a(ak b) {
        Notification n = new Notification.Builder(b.a).setSmallIcon(b.r.icon).setContentTitle(b.b)
                .setContentText(b.c).setContentIntent(b.d).setWhen(b.r.when).build();
        n.flags |= b.r.flags;
        return n;
    }
}
