// Stand-in for AndroidX NotificationCompat (obfuscated name px) with its Builder (px.d), over the framework Notification.Builder.
package okhttp3.internal;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class px {

    /** NotificationCompat.Builder. */
    public static class d {

        private final Notification.Builder builder;

        public d(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        /** setDefaults(defaults) */
        public d j(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** setSmallIcon(icon) */
        public d o(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle(title) */
        public d i(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText(text) */
        public d h(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setPriority(priority) */
        public d n(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setTicker(text) */
        public d r(CharSequence text) {
            builder.setTicker(text);
            return this;
        }

        /** setSubText(text) */
        public d q(CharSequence text) {
            builder.setSubText(text);
            return this;
        }

        /** setContentIntent(intent) */
        public d g(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setAutoCancel(autoCancel) */
        public d e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** build() */
        public Notification b() {
            return builder.build();
        }
    }
}
