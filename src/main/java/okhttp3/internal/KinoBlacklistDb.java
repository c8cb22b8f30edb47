/*
 * Stores a list of blocked items as id and title rows in one SQLite file in a fixed folder on
 * external storage. Every method creates the folder and the blacklist table if missing, opens the
 * database, runs its query, then closes the cursor and database. Any exception is swallowed:
 * resources are closed quietly and the method returns null, false or nothing. No connection is
 * kept between calls.
 */
package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KinoBlacklistDb {
    /**
     * Both arguments pass through String.valueOf, so a null id or title is stored as the text
     * "null".
     */
    public static void addToBlacklist(String id, String title) {
        SQLiteDatabase database = null;
        Cursor rc = null;
        try {
            // Creates the folder first, because openOrCreateDatabase does not create missing
            // parent directories.
            File databaseDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!databaseDirectory.exists()) {
                databaseDirectory.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            // Running this on every call means a fresh or wiped database still has the table
            // before any query.
            database.execSQL("CREATE TABLE IF NOT EXISTS blacklist(id VARCHAR,title VARCHAR);");
            rc = database.rawQuery("SELECT id FROM blacklist WHERE id=?", new String[]{String.valueOf(id)});
            // An existing id is deleted and reinserted, so after this call exactly one row holds
            // that id with the new title.
            if (rc.getCount() > 0) {
                database.execSQL("DELETE FROM blacklist WHERE id=?;", new Object[]{String.valueOf(id)});
                database.execSQL("INSERT INTO blacklist VALUES(?,?);", new Object[]{String.valueOf(id), String.valueOf(title)});
            } else {
                database.execSQL("INSERT INTO blacklist VALUES(?,?);", new Object[]{String.valueOf(id), String.valueOf(title)});
            }
            rc.close();
            database.close();
        } catch (Exception e) {
            // Swallows the failure; the caller cannot tell whether the row was written.
            closeQuietly(rc, database);
        }
    }

    /**
     * Does nothing beyond setup when the id is absent.
     */
    public static void removeFromBlacklist(String id) {
        SQLiteDatabase database = null;
        Cursor rc = null;
        try {
            File databaseDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!databaseDirectory.exists()) {
                databaseDirectory.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS blacklist(id VARCHAR,title VARCHAR);");
            rc = database.rawQuery("SELECT id FROM blacklist WHERE id=?", new String[]{String.valueOf(id)});
            if (rc.getCount() > 0) {
                database.execSQL("DELETE FROM blacklist WHERE id=?;", new Object[]{String.valueOf(id)});
            }
            rc.close();
            database.close();
        } catch (Exception e) {
            closeQuietly(rc, database);
        }
    }

    /**
     * Returns each row as a JSON string with id and title, or null when the table is empty or any
     * step throws.
     */
    public static String[] getBlacklist() {
        SQLiteDatabase database = null;
        Cursor rc = null;
        try {
            File databaseDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!databaseDirectory.exists()) {
                databaseDirectory.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS blacklist(id VARCHAR,title VARCHAR);");
            rc = database.rawQuery("SELECT * FROM blacklist", null);
            // Iteration runs from the last cursor row back to the first, so results come out in
            // reverse of the query's order.
            rc.moveToLast();
            List<String> results = new ArrayList<>();
            // isBeforeFirst becomes true once moveToPrevious steps past the first row; on an empty
            // cursor it is already true and the loop is skipped.
            while (!rc.isBeforeFirst()) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", rc.getString(rc.getColumnIndex("id")));
                    object.put("title", rc.getString(rc.getColumnIndex("title")));
                    results.add(object.toString());
                    rc.moveToPrevious();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty table yields null, not a zero-length array, so callers must check for null.
            String[] list = null;
            if (results.size() > 0) {
                list = (String[]) results.toArray(new String[results.size()]);
            }
            rc.close();
            database.close();
            return list;
        } catch (Exception e2) {
            closeQuietly(rc, database);
            return null;
        }
    }

    /**
     * Returns false both when the id is absent and when any step throws.
     */
    public static boolean isBlacklisted(String id) {
        SQLiteDatabase database = null;
        Cursor rc = null;
        try {
            File databaseDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!databaseDirectory.exists()) {
                databaseDirectory.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS blacklist(id VARCHAR,title VARCHAR);");
            rc = database.rawQuery("SELECT id FROM blacklist WHERE id=?", new String[]{String.valueOf(id)});
            boolean isBlacklisted = rc.getCount() > 0;
            rc.close();
            database.close();
            return isBlacklisted;
        } catch (Exception e) {
            closeQuietly(rc, database);
            return false;
        }
    }

    /**
     * Removes every row; the table itself stays.
     */
    public static void clearBlacklist() {
        SQLiteDatabase database = null;
        Cursor rc = null;
        try {
            File databaseDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!databaseDirectory.exists()) {
                databaseDirectory.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS blacklist(id VARCHAR,title VARCHAR);");
            rc = database.rawQuery("SELECT * FROM blacklist", null);
            // The delete is skipped when the table already has no rows.
            if (rc.getCount() > 0) {
                database.execSQL("DELETE FROM blacklist;");
            }
            rc.close();
            database.close();
        } catch (Exception e) {
            closeQuietly(rc, database);
        }
    }

    /**
     * Closes whichever of the cursor and database are still open, ignoring any exception, so a
     * partly completed setup can still be released.
     */
    private static void closeQuietly(Cursor rc, SQLiteDatabase database) {
        try {
            if (rc != null && !rc.isClosed()) {
                rc.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
            }
        } catch (Exception e) {
        }
    }
}
