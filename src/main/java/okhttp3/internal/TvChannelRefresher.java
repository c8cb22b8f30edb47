package okhttp3.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

/**
 * Refresh of the Android TV preview channels that l6 created. Each channel is told apart by the
 * "cat" of its app link (news, tops, history, favs), and refilled from the same source l6 uses.
 */
@TargetApi(26)
public final class TvChannelRefresher {
    /** Whether the channels exist already (set by l6 once it has created them). */
    public static boolean e(Context context) {
        return TvChannelsCreatedPrefs.b(context);
    }

    /** Removes the programs of this app's channels. */
    public static void d(Context context) {
        context.getContentResolver().delete(TvContract.PreviewPrograms.CONTENT_URI, null, null);
    }

    /** Fills each of this app's channels again. */
    public static void f(Context context) {
        Cursor cursor = context.getContentResolver().query(TvContract.Channels.CONTENT_URI,
                new String[]{TvContract.Channels._ID, TvContract.Channels.COLUMN_APP_LINK_INTENT_URI}, null, null, null);
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                long channelId = cursor.getLong(0);
                String link = cursor.getString(1);
                String category = link == null ? null : Uri.parse(link).getQueryParameter("cat");
                boolean filmix = uc0.a(context) && c3.b(context);
                if ("news".equals(category)) {
                    l6.b(context, channelId, uq0.c);
                } else if ("tops".equals(category)) {
                    l6.b(context, channelId, uq0.b);
                } else if ("history".equals(category)) {
                    if (filmix) l6.a(context, channelId); else l6.c(context, channelId, "history");
                } else if ("favs".equals(category)) {
                    if (filmix | (RezkaSyncStore.isRezkaSyncEnabled(context) && RezkaSignedInPrefs.a(context))) {
                        l6.b(context, channelId, uq0.a);
                    } else {
                        l6.c(context, channelId, "favs");
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
