// Stand-in for the support library's NotificationCompat.Builder (obfuscated android.support.v4.app.ak):
// r = the notification's base fields, b = title, c = text, d = content intent.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class ak {
    public final Context a;
    public CharSequence b;
    public CharSequence c;
    public PendingIntent d;
    public Notification r = new Notification();

    public ak(Context context) {
        a = context;
        r.when = System.currentTimeMillis();
    }
}
