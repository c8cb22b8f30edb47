package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Local favourites (used while no Filmix account is synced), kept in the favlist table of the
 * shared pellato.db on external storage. Same row shape and JSON keys as NextListDatabase.
 * Every call opens and closes the database and swallows errors.
 */
public class ij0 {
    private static SQLiteDatabase open() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS favlist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR);");
        return db;
    }

    public static boolean b(String id) {
        try {
            SQLiteDatabase db = open();
            Cursor c = db.rawQuery("SELECT id FROM favlist WHERE id=?", new String[]{String.valueOf(id)});
            boolean result = c.getCount() > 0;
            c.close();
            db.close();
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rows last-first as JSON {id,name,link,poster,desc,genres}, skipping blacklisted ids; null
     * when none remain or on error.
     */
    public static String[] c() {
        try {
            SQLiteDatabase db = open();
            Cursor c = db.rawQuery("SELECT * FROM favlist", null);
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
            db.execSQL("DELETE FROM favlist WHERE id=?;", new Object[]{String.valueOf(id)});
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Same argument order as NextListDatabase.insertOrUpdate; an existing row for the id is
     * replaced.
     */
    public static void e(String id, String link, String poster, String genres, String desc, String name) {
        try {
            SQLiteDatabase db = open();
            db.execSQL("DELETE FROM favlist WHERE id=?;", new Object[]{String.valueOf(id)});
            db.execSQL("INSERT INTO favlist VALUES(?,?,?,?,?,?);", new Object[]{String.valueOf(id), String.valueOf(name), String.valueOf(link), String.valueOf(desc), String.valueOf(poster), String.valueOf(genres)});
            db.close();
        } catch (Exception e) {
        }
    }
}
