package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The shared pellato.db on external storage that the local lists (NotificationSubscriptionsDb, LocalFavoritesDb, LocalHistoryDb, OpenedTorrentsDb) keep their
 * tables in. Every call opens and closes the database and swallows errors.
 */
final class LocalDb {

    private static SQLiteDatabase open(String table, String columns) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "pellato.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + "(" + columns + ");");
        return db;
    }

    static boolean has(String table, String columns, String id) {
        try {
            SQLiteDatabase db = open(table, columns);
            Cursor c = db.rawQuery("SELECT id FROM " + table + " WHERE id=?", new String[]{String.valueOf(id)});
            boolean result = c.getCount() > 0;
            c.close();
            db.close();
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    static void delete(String table, String columns, String id) {
        try {
            SQLiteDatabase db = open(table, columns);
            db.execSQL("DELETE FROM " + table + " WHERE id=?;", new Object[]{String.valueOf(id)});
            db.close();
        } catch (Exception e) {
        }
    }

    /** Replaces the row of values[0] (the id) by a new last row with these values. */
    static void put(String table, String columns, String... values) {
        try {
            SQLiteDatabase db = open(table, columns);
            db.execSQL("DELETE FROM " + table + " WHERE id=?;", new Object[]{values[0]});
            String marks = "?" + ",?".repeat(values.length - 1);
            db.execSQL("INSERT INTO " + table + " VALUES(" + marks + ");", values);
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Rows of a list table last-first as JSON {id,name,link,poster,desc,genres} (the row shape of
     * NextListDatabase), skipping blacklisted ids; null when none remain or on error.
     */
    static String[] list(String table, String columns) {
        try {
            SQLiteDatabase db = open(table, columns);
            Cursor c = db.rawQuery("SELECT * FROM " + table, null);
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
}
