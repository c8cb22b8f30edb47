package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * Filmix posts whose new-episode notifications the user subscribed to (a() tests, c() adds).
 * Kept in the subscriptions table of the shared pellato.db on external storage; every call opens
 * and closes the database and swallows errors.
 */
public class gj0 {
    private static SQLiteDatabase open() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory().getPath() + "/PellaTo/DataBase/pellato.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS subscriptions(id VARCHAR);");
        return db;
    }

    public static boolean a(String id) {
        try {
            SQLiteDatabase db = open();
            Cursor c = db.rawQuery("SELECT id FROM subscriptions WHERE id=?", new String[]{String.valueOf(id)});
            boolean result = c.getCount() > 0;
            c.close();
            db.close();
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    public static void c(String id) {
        try {
            SQLiteDatabase db = open();
            db.execSQL("DELETE FROM subscriptions WHERE id=?;", new Object[]{String.valueOf(id)});
            db.execSQL("INSERT INTO subscriptions VALUES(?);", new Object[]{String.valueOf(id)});
            db.close();
        } catch (Exception e) {
        }
    }
}
