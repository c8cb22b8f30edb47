package okhttp3.internal;

/**
 * Torrent results the user has already opened, so the list can mark them as viewed (a() tests,
 * c() adds), in the opened_torrents table of the local database.
 */
public class OpenedTorrentsDb {
    private static final String TABLE = "opened_torrents";
    private static final String COLUMNS = "id VARCHAR";

    public static boolean a(String id) {
        return LocalDb.has(TABLE, COLUMNS, id);
    }

    public static void c(String id) {
        LocalDb.put(TABLE, COLUMNS, String.valueOf(id));
    }
}
