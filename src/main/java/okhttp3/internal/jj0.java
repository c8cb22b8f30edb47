package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Local "watched" history: titles the user opened or marked as checked, with the source they
 * were played from. Kept in the historylist table of the shared pellato.db on external storage;
 * the first six columns and the JSON keys of c() are those of NextListDatabase. Every call opens
 * and closes the database and swallows errors.
 */
public class jj0 {
    private static SQLiteDatabase open() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS historylist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR,season VARCHAR,episode VARCHAR,source VARCHAR);");
        return db;
    }

    public static boolean b(String id) {
        try {
            SQLiteDatabase db = open();
            Cursor c = db.rawQuery("SELECT id FROM historylist WHERE id=?", new String[]{String.valueOf(id)});
            boolean result = c.getCount() > 0;
            c.close();
            db.close();
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rows last-first (latest first) as JSON {id,name,link,poster,desc,genres}, skipping
     * blacklisted ids; null when none remain or on error.
     */
    public static String[] c() {
        try {
            SQLiteDatabase db = open();
            Cursor c = db.rawQuery("SELECT * FROM historylist", null);
            ArrayList<String> rows = new ArrayList<>();
            for (c.moveToLast(); !c.isBeforeFirst(); c.moveToPrevious()) {
                String id = c.getString(c.getColumnIndex("id"));
                if (!KinoBlacklistDb.isBlacklisted(id)) {
                    JSONObject json = new JSONObject();
                    json.put("id", id);
                    json.put("name", c.getString(c.getColumnIndex("name")));
                    json.put("link", c.getString(c.getColumnIndex("link")));
                    json.put("poster", c.getString(c.getColumnIndex("poster")));
                    json.put("desc", c.getString(c.getColumnIndex("descr")).replace("\n", "").trim());
                    json.put("genres", c.getString(c.getColumnIndex("genres")));
                    rows.add(json.toString());
                }
            }
            c.close();
            db.close();
            return rows.size() > 0 ? rows.toArray(new String[0]) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void d(String id) {
        try {
            SQLiteDatabase db = open();
            db.execSQL("DELETE FROM historylist WHERE id=?;", new Object[]{String.valueOf(id)});
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * The first six arguments follow NextListDatabase.insertOrUpdate; an existing row for the id
     * is replaced, so it moves to the end (newest).
     */
    public static void e(String id, String link, String poster, String genres, String desc, String name, String season, String episode, String source) {
        try {
            SQLiteDatabase db = open();
            db.execSQL("DELETE FROM historylist WHERE id=?;", new Object[]{String.valueOf(id)});
            db.execSQL("INSERT INTO historylist VALUES(?,?,?,?,?,?,?,?,?);", new Object[]{String.valueOf(id), String.valueOf(name), String.valueOf(link), String.valueOf(desc), String.valueOf(poster), String.valueOf(genres), String.valueOf(season), String.valueOf(episode), String.valueOf(source)});
            db.close();
        } catch (Exception e) {
        }
    }
}
