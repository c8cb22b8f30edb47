package okhttp3.internal;

/**
 * Local "watched" history: titles the user opened or marked as checked, with the source they were
 * played from, in the historylist table of the local database. The first six columns and the JSON
 * keys of c() are those of NextListDatabase.
 */
public class LocalHistoryDb {
    private static final String TABLE = "historylist";
    private static final String COLUMNS = "id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR,season VARCHAR,episode VARCHAR,source VARCHAR";

    public static boolean b(String id) {
        return LocalDb.has(TABLE, COLUMNS, id);
    }

    /** Rows latest first as JSON {id,name,link,poster,desc,genres}; null when none. */
    public static String[] c() {
        return LocalDb.list(TABLE, COLUMNS);
    }

    public static void d(String id) {
        LocalDb.delete(TABLE, COLUMNS, id);
    }

    /**
     * The first six arguments follow NextListDatabase.insertOrUpdate; an existing row for the id is
     * replaced, so it moves to the end (newest).
     */
    public static void e(String id, String link, String poster, String genres, String desc, String name, String season, String episode, String source) {
        LocalDb.put(TABLE, COLUMNS, String.valueOf(id), String.valueOf(name), String.valueOf(link),
                String.valueOf(desc), String.valueOf(poster), String.valueOf(genres),
                String.valueOf(season), String.valueOf(episode), String.valueOf(source));
    }
}
