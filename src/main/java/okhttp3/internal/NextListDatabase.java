/*
 * Static helpers around one SQLite table, nextlist, stored in a database file under a fixed folder
 * on external storage. Every method creates the folder if needed, opens or creates the database,
 * ensures the table exists, does its work and closes. Rows hold id, name, link, descr, poster and
 * genres as text. insertOrUpdate and deleteById keep at most one row per id by deleting before
 * inserting. getAllEntries reads rows back as JSON strings and skips ids that KinoBlacklistDb
 * reports as blacklisted. Failures are swallowed: writers do nothing, containsId returns false and
 * getAllEntries returns null.
 */
package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NextListDatabase {

    /**
     * Empties the table; the count check only skips a DELETE when the table is already empty. Any
     * exception, for example when external storage is not accessible, is ignored.
     */
    public static void clearNextList() {
        try
        {
            // The folder has to exist before openOrCreateDatabase, which creates the file but not
            // missing parent directories.
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if(!dir.exists())
            {
                dir.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            // Creating the table if absent lets each method run first on a brand-new database
            // without a separate setup call.
            db.execSQL("CREATE TABLE IF NOT EXISTS nextlist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR);");
            Cursor c = db.rawQuery("SELECT * FROM nextlist;", null);

            if(c.getCount() > 0)
            {
                db.execSQL("DELETE FROM nextlist;");
            }
            c.close();
            db.close();
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Returns true when at least one row has this id, and false when none does or any exception
     * occurs.
     */
    public static boolean containsId(String id)
    {
        boolean result;
        try
        {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if(!dir.exists())
            {
                dir.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS nextlist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR);");
            // String.valueOf turns a null id into the text null, so containsId(null) looks for
            // rows whose id is that literal string.
            Cursor c = db.rawQuery("SELECT id FROM nextlist WHERE id=?", new String[]{String.valueOf(id)});

            if(c.getCount() > 0)
            {
                result = true;
            }
            else
            {
                result = false;
            }
            c.close();

            db.close();
        }
        catch(Exception e)
        {
            result = false;
        }
        return result;
    }

    /**
     * Returns every non-blacklisted row as a JSON string with keys id, name, link, poster, desc
     * and genres, reading the cursor from its last row back to its first. Returns null instead of
     * an empty array when nothing qualifies or an exception occurs.
     */
    public static String[] getAllEntries()
    {
        try
        {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if(!dir.exists())
            {
                dir.mkdirs();
            }
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS nextlist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR);");

            Cursor c = db.rawQuery("SELECT * FROM nextlist", null);
            // On an empty table moveToLast leaves the cursor before the first row, so the loop
            // body never runs and the method returns null.
            c.moveToLast();
            ArrayList<String> history = new ArrayList<String>();
            while(!c.isBeforeFirst())
            {
                JSONObject json = new JSONObject();
                try
                {

                    // Blacklisted rows are skipped but the cursor still steps back, so the walk
                    // continues.
                    if(!KinoBlacklistDb.isBlacklisted(c.getString(c.getColumnIndex("id"))))
                    {
                        json.put("id", c.getString(c.getColumnIndex("id")));
                        json.put("name",c.getString(c.getColumnIndex("name")));
                        json.put("link",c.getString(c.getColumnIndex("link")));
                        json.put("poster",c.getString(c.getColumnIndex("poster")));
                        // The descr column is exposed under the key desc, with newlines removed
                        // and outer whitespace trimmed; for example, a stored value of " a\nb "
                        // becomes "ab".
                        json.put("desc",c.getString(c.getColumnIndex("descr")).replace("\n","").trim());
                        json.put("genres",c.getString(c.getColumnIndex("genres")));
                        history.add(json.toString());
                    }
                    c.moveToPrevious();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            // Stays null when no row passes the filter, so callers must check for null rather than
            // for length zero.
            String[] data = null;
            if(history.size() > 0)
            {
                data = new String[history.size()];
                data = history.toArray(data);
            }
            c.close();
            db.close();
            return data;
        }
        catch(Exception e)
        {
            Log.e("ex", e.getMessage());
            return null;
        }
    }

    /**
     * Deletes every row with this id; a missing id or any exception leaves the table unchanged.
     */
    public static void deleteById(String id)
    {
        try
        {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if(!dir.exists())
            {
                dir.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS nextlist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR);");

            Cursor c = db.rawQuery("SELECT id FROM nextlist WHERE id=?", new String[]{String.valueOf(id)});
            if(c.getCount() > 0)
            {
                db.execSQL("DELETE FROM nextlist WHERE id=?;", new Object[]{String.valueOf(id)});
            }
            c.close();
            db.close();
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Replaces or adds the row for id. The parameters arrive as id, link, poster, genres, desc,
     * name, and values reorders them to match the table's column order id, name, link, descr,
     * poster, genres. Null arguments are stored as the text null.
     */
    public static void insertOrUpdate(String id, String link, String poster, String genres, String desc, String name)
    {
        try
        {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
            if(!dir.exists())
            {
                dir.mkdirs();
            }

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
            db.execSQL("CREATE TABLE IF NOT EXISTS nextlist(id VARCHAR,name VARCHAR,link VARCHAR,descr VARCHAR,poster VARCHAR,genres VARCHAR);");

            Object[] values = new Object[]{String.valueOf(id), String.valueOf(name), String.valueOf(link), String.valueOf(desc), String.valueOf(poster), String.valueOf(genres)};
            Cursor c = db.rawQuery("SELECT id FROM nextlist WHERE id=?", new String[]{String.valueOf(id)});
            // Deleting first means the table holds exactly one row for this id after the call,
            // even if earlier calls left several.
            if(c.getCount() > 0)
            {
                //во избежание дублирования удаляем запись
                db.execSQL("DELETE FROM nextlist WHERE id=?;", new Object[]{String.valueOf(id)});
                db.execSQL("INSERT INTO nextlist VALUES(?,?,?,?,?,?);", values);
            }
            else
            {
                db.execSQL("INSERT INTO nextlist VALUES(?,?,?,?,?,?);", values);
            }
            c.close();
            db.close();
        }
        catch(Exception e)
        {

        }
    }

}
