/*
 * Keeps saved choices per show, as translation and season strings keyed by an id, in a SQLite file
 * in a fixed folder on external storage. Each method independently ensures the folder exists,
 * opens or creates the database, creates the table if it is missing, runs its query and closes the
 * connection. Calls therefore need no setup order and share no in-memory state. Failures are
 * swallowed: lookups then report not saved or an empty map, deletes do nothing, and saves only log
 * the message.
 */
package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowsDatabase {
    public static boolean isSaved(String id) {
        try {
            // The folder is created first because the database file can only be created once its
            // parent folder exists.
            File direct = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!direct.exists()) {
                direct.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            // IF NOT EXISTS lets the create run on every call without error, so a new database
            // file is usable at once and the query below never meets a missing table.
            db.execSQL("CREATE TABLE IF NOT EXISTS shows_saved_data(id VARCHAR,translation VARCHAR,season VARCHAR);");

            // The id is a bound argument, and any matching row counts, so several rows for one id
            // still give true.
            Cursor resultSet = db.rawQuery("SELECT id FROM shows_saved_data WHERE id=?", new String[] {String.valueOf(id)});
            boolean result = resultSet.getCount() > 0;
            resultSet.close();
            db.close();
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns a map with key t for the translation and key s for the season, read from the first
     * matching row; later rows for the same id are ignored. Example: after saveData("42", "en",
     * "3") it returns {t=en, s=3}.
     */
    public static Map<String, String> getSavedData(String id) {
        Map<String, String> card = new HashMap<>();
        try {
            File direct = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!direct.exists()) {
                direct.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS shows_saved_data(id VARCHAR,translation VARCHAR,season VARCHAR);");

            Cursor resultSet = db.rawQuery("SELECT * FROM shows_saved_data WHERE id=?;", new String[] {String.valueOf(id)});
            // With no matching row, the cursor and connection are closed and an empty map is returned.
            if (!resultSet.moveToFirst()) {
                resultSet.close();
                db.close();
                return new HashMap<>();
            }
            String translation = resultSet.getString(resultSet.getColumnIndex("translation"));
            String season = resultSet.getString(resultSet.getColumnIndex("season"));
            card.put("t", translation);
            card.put("s", season);
            resultSet.close();
            db.close();
            return card;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public static void deleteSaved(String id) {
        try {
            File direct = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!direct.exists()) {
                direct.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS shows_saved_data(id VARCHAR,translation VARCHAR,season VARCHAR);");

            Cursor resultSet = db.rawQuery("SELECT id FROM shows_saved_data WHERE id=?", new String[] {String.valueOf(id)});
            // DELETE runs only when at least one row matches, and it then removes every row with
            // that id.
            if (resultSet.getCount() > 0) {
                db.execSQL("DELETE FROM shows_saved_data WHERE id=?;", new Object[] {String.valueOf(id)});
            }
            resultSet.close();
            db.close();
        } catch (Exception e) {
            // ignored
        }
    }

    public static void saveData(String id, String translation, String season) {
        try {
            File direct = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!direct.exists()) {
                direct.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS shows_saved_data(id VARCHAR,translation VARCHAR,season VARCHAR);");

            Cursor resultSet = db.rawQuery("SELECT id FROM shows_saved_data WHERE id=?", new String[] {String.valueOf(id)});
            // Rows for the id are deleted before the insert, so a successful call leaves exactly
            // one row for that id and acts as replace-or-insert. Both branches insert the same
            // values.
            if (resultSet.getCount() > 0) {
                db.execSQL("DELETE FROM shows_saved_data WHERE id=?;", new Object[] {String.valueOf(id)});
                // String.valueOf turns a null translation or season into the text "null", so
                // getSavedData later returns that string instead of null.
                db.execSQL("INSERT INTO shows_saved_data VALUES(?,?,?);", new Object[] {String.valueOf(id), String.valueOf(translation), String.valueOf(season)});
            } else {
                db.execSQL("INSERT INTO shows_saved_data VALUES(?,?,?);", new Object[] {String.valueOf(id), String.valueOf(translation), String.valueOf(season)});
            }
            resultSet.close();
            db.close();
        } catch (Exception e) {
            // Only saveData logs failures: the exception message plus a separator goes to the
            // error log under the tag shown.
            Log.e("Exxx", e.getMessage() + " / ");
        }
    }
}
