package okhttp3.internal;

/**
 * Filmix posts whose new-episode notifications the user subscribed to (a() is true while the post
 * is not there yet, c() adds it), in the subscriptions table of the local database.
 */
public class NotificationSubscriptionsDb {
    private static final String TABLE = "subscriptions";
    private static final String COLUMNS = "id VARCHAR";

    public static boolean a(String id) {
        return !LocalDb.has(TABLE, COLUMNS, id);
    }

    public static void c(String id) {
        LocalDb.put(TABLE, COLUMNS, String.valueOf(id));
    }
}
