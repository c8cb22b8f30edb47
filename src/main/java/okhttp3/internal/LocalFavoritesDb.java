package okhttp3.internal;

/**
 * Local favourites (used while no Filmix account is synced), in the favlist table of the local
 * database. Same row shape and JSON keys as NextListDatabase.
 */
public class LocalFavoritesDb {
    private static final String TABLE = "favlist";
    private static final String COLUMNS = "id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR";

    public static boolean b(String id) {
        return LocalDb.has(TABLE, COLUMNS, id);
    }

    /** Rows last-first as JSON {id,name,link,poster,desc,genres}; null when none. */
    public static String[] c() {
        return LocalDb.list(TABLE, COLUMNS);
    }

    public static void d(String id) {
        LocalDb.delete(TABLE, COLUMNS, id);
    }

    /**
     * Same argument order as NextListDatabase.insertOrUpdate; an existing row for the id is
     * replaced.
     */
    public static void e(String id, String link, String poster, String genres, String desc, String name) {
        LocalDb.put(TABLE, COLUMNS, String.valueOf(id), String.valueOf(name), String.valueOf(link),
                String.valueOf(desc), String.valueOf(poster), String.valueOf(genres));
    }
}
