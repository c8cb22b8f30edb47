/*
 * Posts notifications on one of two channels: a default channel whose tap opens Notifications with
 * a json extra, and an updater channel whose tap opens UpdaterView. Each public show method builds
 * a px.d notification, sets the static groupPrefix to its tag, then calls postNotification, which
 * creates the channel on API 26 and later and posts with that tag and id.
 */
package okhttp3.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pellato.filmix.Views.Sync.Notifications;

import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

public class NotificationHelper {
    /**
     * Used as the notify tag; each show call sets it to updates_ followed by its id, so id 5
     * gives updates_5.
     */
    private static String groupPrefix = "updates_";
    /**
     * The channel ids also act as the keys postNotification compares to pick each channel's
     * settings.
     */
    private static String defaultChannelId = "DEFAULT_CHANNEL_1";
    private static String updaterChannelId = "UPDATER_CHANNEL_1";

    public static void cancelAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * An id matching neither constant gets a channel with only the constructor's settings.
     */
    private static void postNotification(Context context, Notification notification, int notificationId, String channelName, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older versions post without creating
        // one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
            if (channelId.equals(updaterChannelId)) {
                notificationChannel.setDescription(context.getString(R.string.notification_check_updatete_text));
                notificationChannel.setLockscreenVisibility(1);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setImportance(4);
            } else if (channelId.equals(defaultChannelId)) {
                notificationChannel.setDescription(context.getString(R.string.notification_filmix));
                notificationChannel.setLockscreenVisibility(1);
                notificationChannel.enableLights(true);
                notificationChannel.setImportance(3);
                notificationChannel.enableVibration(true);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // groupPrefix must already hold the caller's tag; tag and id together identify the
        // notification, so posting the same pair again replaces it.
        notificationManager.notify(groupPrefix, notificationId, notification);
    }

    public static void showFilmixNotification(Context context, String text, int notificationId, String title, int extraValue, String subText, String type, String json) {
	    int typeIndex = -1;
	    // E.g. title A, text B and subText C give A, B | C, passed to the builder's r.
	    String combinedText = String.format("%s, %s | %s", title, text, subText);
	    groupPrefix = "updates_" + notificationId;
		Intent intent = new Intent(context, Notifications.class);
		intent.putExtra("js", json);
		// The request code is the notification id, so different ids get separate pending intents,
		// each carrying the json as extra js.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
		// type must be non-null, since switching on a null String throws NullPointerException;
		// unknown types leave typeIndex at -1.
		switch (type) {
			case "comm_like":
				typeIndex = 0;
				break;
			case "new_vo":
				typeIndex = 1;
				break;
			case "new_episode_vo":
				typeIndex = 2;
				break;
			case "new_episode":
				typeIndex = 3;
				break;
		}

		// Only comm_like swaps in the like icon; every other type keeps the cinema icon.
		int iconRes = R.drawable.ic_stat_cinema;
		if (typeIndex == 0) {
			iconRes = R.drawable.ic_stat_like;
		}
		postNotification(context, new px.d(context, defaultChannelId).j(-1).o(iconRes).i(title).h(text).n(0).r(combinedText).q(subText).g(pendingIntent).e(true).b(), notificationId,
				context.getString(R.string.notification_group_filmix), defaultChannelId);
	}

    /**
     * Posts on the updater channel; combined text is title then text, e.g. A, B.
     */
    public static void showUpdateNotification(Context context, String text, int notificationId, String title) {
	    String combinedText = String.format("%s, %s", title, text);
	    groupPrefix = "updates_" + notificationId;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, new Intent(context, UpdaterView.class), PendingIntent.FLAG_IMMUTABLE);
        postNotification(context, new px.d(context, updaterChannelId).j(-1).o(R.drawable.ic_app_update).i(title).h(text).n(1).r(combinedText).g(pendingIntent).e(true).b(), notificationId,
                context.getString(R.string.notification_group_app_update), updaterChannelId);
    }
}
