/*
 * Shows the top-level settings screen: a list whose positions open seven sub-screens, and an
 * options menu that exports, imports or wipes the "Global" preferences. Export writes the
 * preference map as one serialized object to a file in the PellaTo/Backup folder on external
 * storage. Import reads that object back through an ObjectInputStream that resolves only the
 * classes in BACKUP_CLASSES. Import and reset both end by starting the launch activity in a
 * cleared task and exiting the process, so every screen rereads the changed preferences from a
 * fresh start.
 */
package com.pellato.hdrezka.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.filmix.Views.Others.AccountSettings;
import com.pellato.filmix.Views.Others.KidsControlSettings;
import com.pellato.hdrezka.views.settings.Content;
import com.pellato.hdrezka.views.settings.Videos;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.pellato.Views.Settings.settings_1;
import net.pellato.Views.Settings.settings_4;
import net.pellato.Views.Settings.settings_5;

import okhttp3.internal.ct;
import okhttp3.internal.kd;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;

import ru.dalsanix.khd.aps.R;

public class Settings extends AppCompatActivity {
    /**
     * Every class name the import stream may resolve; a file naming any other class raises
     * InvalidClassException, which importBackup turns into false. java.lang.Number is listed
     * because a serialized Integer, Float or Long also carries its superclass descriptor.
     */
    private static final List<String> BACKUP_CLASSES = Arrays.asList(
            "java.util.HashMap",
            "java.util.HashSet",
            "java.lang.Number",
            "java.lang.Boolean",
            "java.lang.Float",
            "java.lang.Integer",
            "java.lang.Long",
            "java.lang.String");

    /**
     * Reads the one backup file from /PellaTo/Backup and replaces every "Global" preference with
     * its contents. Returns true only after the restored values are committed. If the file is
     * missing, it shows a toast and returns false. Any read or parse failure also returns false.
     */
    private boolean importBackup() {
        ObjectInputStream inputStream = null;
        // The folder and file name are built the same way as in exportBackup, so import reads
        // exactly the file export writes.
        File backupDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PellaTo/Backup");
        File file = new File(backupDir, "PellaTo_Backup.khd");
        if (file.exists()) {
            try {
                // resolveClass is consulted for each class descriptor in the stream before an
                // object of that class is built, which is what lets the list above reject a file
                // before anything is restored.
                inputStream = new ObjectInputStream(new FileInputStream(file)) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!BACKUP_CLASSES.contains(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "unexpected class in backup");
                        }
                        return super.resolveClass(desc);
                    }
                };
                // A file whose top object resolves but is not a map fails this cast with
                // ClassCastException and reaches the catch like any read error.
                Map<String, ?> entries = (Map<String, ?>) inputStream.readObject();
                // Cleared only once the file is read, and in the same commit as the restored
                // values, so a bad file leaves the settings as they were.
                SharedPreferences.Editor edit = getSharedPreferences("Global", MODE_PRIVATE).edit();
                edit.clear();
                for (Map.Entry<String, ?> entry : entries.entrySet()) {
                    Object v = entry.getValue();
                    String key = entry.getKey();

                    // account hashes are never restored from a backup
                    if (!(key.equals("filmix_hash") | key.equals("system_hash"))) {
                        // Only these five types have a put call here; a value of any other type,
                        // such as a set of strings, passes the class filter but is left out of the
                        // restored preferences.
                        if (v instanceof Boolean)
                            edit.putBoolean(key, ((Boolean) v).booleanValue());
                        else if (v instanceof Float)
                            edit.putFloat(key, ((Float) v).floatValue());
                        else if (v instanceof Integer)
                            edit.putInt(key, ((Integer) v).intValue());
                        else if (v instanceof Long)
                            edit.putLong(key, ((Long) v).longValue());
                        else if (v instanceof String)
                            edit.putString(key, ((String) v));
                    }
                }
                // commit writes synchronously, so the restart that follows a true result sees the
                // new values; commit's own boolean result is not checked.
                edit.commit();
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                // The stream is closed on every path, including a successful return, and a close
                // error is ignored because the result is already decided.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ex) {
                }
            }
        } else {
            // Only the missing-file case shows a message; failures once the file exists return
            // false without one.
            Toast.makeText(this, getString(R.string.backup_files_not_found_error), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Writes all "Global" preferences except the two hash keys to PellaTo_Backup.khd, overwriting
     * any earlier file. A failure returns false with no message shown.
     */
    private boolean exportBackup() {
        ObjectOutputStream outputStream = null;
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PellaTo/Backup");
        // The folder is created on every export; if that fails, the FileOutputStream below throws
        // and the method returns false.
        file.mkdirs();
        File file2 = new File(file, "PellaTo_Backup.khd");
        try {
            // FileOutputStream truncates an existing backup before the new map is written.
            outputStream = new ObjectOutputStream(new FileOutputStream(file2));
            SharedPreferences prefs = getSharedPreferences("Global", MODE_PRIVATE);
            // The two hash keys are removed before writing, so a backup made here never contains
            // them; importBackup also skips them if a file does.
            Map<String, ?> item = prefs.getAll();
            if (item.containsKey("filmix_hash")) {
                item.remove("filmix_hash");
                Log.e("filmix_hash", "founded_removed");
            }
            if (item.containsKey("system_hash")) {
                item.remove("system_hash");
                Log.e("system_hash", "founded_removed");
            }
            // The whole map is written as one object, matching the single readObject call in
            // importBackup.
            outputStream.writeObject(item);
            outputStream.close();
            Toast.makeText(this, getString(R.string.backup_file_created), Toast.LENGTH_SHORT).show();
            // The stream is flushed and closed above, so an error while writing the last bytes
            // returns false before the toast is shown.
            return true;
        } catch (Exception ex) {

        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (Exception ex) {

            }
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the inflated layout uses
        // it. The first two tests match substrings, so the value only has to contain White or
        // Dark, while Black must equal the whole value ignoring case; a value matching none of
        // them leaves the default theme.
        if (lh0.a(this).contains("White")) setTheme(R.style.AppTheme);
        else if (lh0.a(this).contains("Dark"))
            setTheme(R.style.AppDarkTheme_actionBar);
        else if (lh0.a(this).equalsIgnoreCase("Black"))
            setTheme(R.style.AppBlackTheme_actionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_settings);
        setTitle(R.string.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ListView list = findViewById(R.id.new_settings_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the order of the settings_list array that also fills the
                // adapter below, so the array and these cases must stay in step; a position above
                // 6 opens nothing. Content uses entry 1 of the same array as its subtitle.
                switch (i) {
                    case 0:
                        Intent new_player_settings_page = new Intent(Settings.this, settings_1.class);
                        startActivity(new_player_settings_page);
                        break;
                    case 1:
                        Intent new_content_settings_page = new Intent(Settings.this, Content.class);
                        startActivity(new_content_settings_page);
                        break;
                    case 2:
                        Intent new_video_settings_page = new Intent(Settings.this, Videos.class);
                        startActivity(new_video_settings_page);
                        break;
                    case 3:
                        Intent new_interface_settings_page = new Intent(Settings.this, settings_4.class);
                        startActivity(new_interface_settings_page);
                        break;
                    case 4:
                        Intent new_account_settings_page = new Intent(Settings.this, AccountSettings.class);
                        startActivity(new_account_settings_page);
                        break;
                    case 5:
                        Intent new_player_controls_settings_page = new Intent(Settings.this, settings_5.class);
                        startActivity(new_player_controls_settings_page);
                        break;
                    case 6:
                        Intent kids = new Intent(Settings.this, KidsControlSettings.class);
                        startActivity(kids);
                        break;
                }
            }
        });
        list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.settings_list)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The export result is not checked here; exportBackup shows its own toast on success.
        if (id == R.id.export_settings) {
            exportBackup();
        }
        if (id == R.id.import_settings) {
            // The import runs only inside the callback passed to F, and the app restarts only when
            // importBackup returns true; a false result leaves this screen open.
            new ct.e(Settings.this)
                    .i(R.string.settings_import_text)
                    .G(R.string.yes)
                    .z(R.string.no)
                    .F(new ct.n() {

                        @Override
                        public void a(ct pd, kd which) {
                            if (importBackup()) {
                                // The launch intent with CLEAR_TASK replaces the current task, and
                                // System.exit then ends the process, so all state is rebuilt from
                                // the restored preferences.
                                Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mStartActivity);
                                finish();
                                System.exit(0);
                            }
                        }
                    })
                    .L();
        }
        if (id == R.id.reset_settings) {
            new ct.e(Settings.this)
                    .i(R.string.new_settings_clear_all_settings)
                    .G(R.string.yes)
                    .z(R.string.no)
                    .F(new ct.n() {
                        @Override
                        public void a(ct pd, kd which) {
                            // Reset clears every Global preference, including the two hash keys
                            // that export and import leave out, and then restarts the same way as
                            // a successful import.
                            SharedPreferences.Editor edit = getSharedPreferences("Global", MODE_PRIVATE).edit();
                            edit.clear().commit();
                            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mStartActivity);
                            finish();
                            System.exit(0);
                        }
                    })
                    .L();
        }
        // Even when one of the items above was handled, the superclass result is what is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
