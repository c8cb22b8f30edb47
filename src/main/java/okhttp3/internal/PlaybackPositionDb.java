/*
 * Keeps per-id episode tag lists and playback positions in one SQLite file under external storage.
 * Every method creates the folder and the table it needs, opens the database, runs its query and
 * closes it. Methods can therefore be called in any order without setup. Any exception is caught
 * and the default result stays: false, no change, or position 0.
 */
package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class PlaybackPositionDb {

    public static class SeasonStore {
        public static boolean hasEpisode(String showId, String season, String episode) {
            boolean db_record = false;
            // Tags end in ';', so season 1, episode 2 gives 's1e2;', which does not match inside
            // 's1e23;'.
            String tag = "s" + season + "e" + episode + ";";
            try {
                File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
                db.execSQL("CREATE TABLE IF NOT EXISTS seasons(id VARCHAR,data VARCHAR);");
                // Only the first matching row is examined.
                Cursor query = db.rawQuery("SELECT * FROM seasons WHERE id=?;", new String[]{String.valueOf(showId)});
                if (query.getCount() > 0) {
                    query.moveToFirst();
                    String data = query.getString(query.getColumnIndex("data"));
                    db_record = data.contains(tag);
                }
                query.close();
                db.close();
            } catch (Exception e) {

            }
            // Stays false when the row is missing or any step throws, for example when storage
            // cannot be opened.
            return db_record;
        }

        public static void deleteSeason(String showId) {
            try {
                File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
                db.execSQL("CREATE TABLE IF NOT EXISTS seasons(id VARCHAR,data VARCHAR);");
                Cursor query = db.rawQuery("SELECT id FROM seasons WHERE id=?", new String[]{String.valueOf(showId)});
                // The pre-check only decides whether to run the DELETE; a missing id leaves the
                // table unchanged.
                if (query.getCount() > 0) {
                    db.execSQL("DELETE FROM seasons WHERE id=?;", new Object[]{String.valueOf(showId)});
                }
                query.close();
                db.close();
            } catch (Exception e) {

            }
        }


        public static void appendEpisode(String id, String season, String episode) {
            String s = "s" + season + "e" + episode + ";";
            try {
                File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
                db.execSQL("CREATE TABLE IF NOT EXISTS seasons(id VARCHAR,data VARCHAR);");
                Cursor query = db.rawQuery("SELECT * FROM seasons WHERE id=?;", new String[]{String.valueOf(id)});
                if (query.getCount() > 0) {
                    query.moveToFirst();
                    String data = query.getString(query.getColumnIndex("data"));
                    // Tags are concatenated in call order, so 's1e1;' then 's1e2;' gives
                    // 's1e1;s1e2;'; appending the same tag again stores it twice.
                    data += s;
                    // Deleting and then inserting acts as an update, and it also collapses several
                    // rows for one id into a single row.
                    db.execSQL("DELETE FROM seasons WHERE id=?;", new Object[]{String.valueOf(id)});
                    db.execSQL("INSERT INTO seasons VALUES(?,?);", new Object[]{String.valueOf(id), data});
                } else {
                    db.execSQL("INSERT INTO seasons VALUES(?,?);", new Object[]{String.valueOf(id), s});
                }
                query.close();
                db.close();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Returns 0 for a missing id, for a stored value that Integer.parseInt rejects (such as
     * '1500000000000', beyond int range), or for a database failure, so 0 cannot be told apart
     * from a saved zero.
     */
    public static Integer getPosition(String id) {
        int position = 0;
        try {
            File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS positions(id VARCHAR,position VARCHAR);");
            Cursor query = db.rawQuery("SELECT position FROM positions WHERE id=?", new String[]{String.valueOf(id)});
            if (query.getCount() > 0) {
                query.moveToFirst();
                try {
                    position = Integer.parseInt(query.getString(0));
                } catch (NumberFormatException e) {
                }
            }
            query.close();
            db.close();
        } catch (Exception e) {
            // Database failures are logged under the tag err instead of being rethrown.
            Log.e("err", e.getMessage());
        }
        return position;
    }

    /**
     * String.valueOf on a null position stores the text 'null', which getPosition later reads back
     * as 0; a null id is likewise stored as 'null'.
     */
    public static void savePosition(String id, String position) {
        try {
            File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS positions(id VARCHAR,position VARCHAR);");
            Cursor query = db.rawQuery("SELECT id FROM positions WHERE id=?", new String[]{String.valueOf(id)});
            if (query.getCount() > 0) {
                // Replacing by delete and insert keeps one row per id.
                db.execSQL("DELETE FROM positions WHERE id=?;", new Object[]{String.valueOf(id)});
                db.execSQL("INSERT INTO positions VALUES(?,?);", new Object[]{String.valueOf(id), String.valueOf(position)});
            } else {
                db.execSQL("INSERT INTO positions VALUES(?,?);", new Object[]{String.valueOf(id), String.valueOf(position)});
            }
            query.close();
            db.close();
        } catch (Exception e) {
        }
    }
}
