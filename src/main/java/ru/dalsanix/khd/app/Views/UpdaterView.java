/*
 * Fetches update details, shows them, and downloads and installs an APK on request. onCreate shows
 * a cancelable wait dialog and sends an asynchronous request whose body CppUtil.decrypt turns into
 * JSON; on the UI thread the version, what's-new text and size are displayed, and the size is kept
 * in apkSize. on_btn_click checks write permission, prepares the target folder, removes an earlier
 * file and runs DownloadTask. That task streams into the file while a ProgressDialog tracks bytes
 * against apkSize, then hands the file to installApk; cancelling that dialog cancels the task.
 */
package ru.dalsanix.khd.app.Views;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import mobi.zona.utils.CppUtil;

import okhttp3.internal.ct;
import okhttp3.internal.gk0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r;
import okhttp3.internal.r70;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class UpdaterView extends AppCompatActivity {
    /**
     * Used by tag 0 in on_btn_click; the value assigned after the details load equals this one, so
     * tags 0 and 1 fetch the same file.
     */
    private static String apkUrl  = "https://downloads.example/temp/main/apk/app-release.apk";
    /**
     * Stays 0 until the details parse, and while it is 0 no progress is published and the dialog
     * stays indeterminate.
     */
    private static long apkSize;
    ProgressDialog progressDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2296 is handled, and only on API 30+, where the all-files access grant
        // is checked.
        if(requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    gk0.e();
                } else {
                    Toast.makeText(this, "Чтобы сохранить офлайн закладки, историю и всякие данные нужно дать разрешения на память!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    UpdaterView.DownloadTask downloadTask;

    /**
     * Below API 23 it returns true without asking; on 23+ a missing grant passes the permission
     * and request code 1 to r.m and returns false, so the user must press the button again after
     * granting.
     */
    private boolean checkStoragePermission() {
        if(Build.VERSION.SDK_INT>=23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                Log.i("Permission", "You have permission");
                return true;
            } else {
                Log.e("Permission error", "You have asked for permission");
                Toast.makeText(this, R.string.try_file_system_permission, Toast.LENGTH_LONG).show();
                r.m(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                return false;
            }
        }
        else {
            Log.i("Permission","You already have the permission");
            return true;
        }
    }

    public static String formatSize(long size, boolean useSIUnits) {
        final int unit = useSIUnits ? 1000 : 1024;
        if (size < unit) return size + " Б";
        // exp picks the prefix: 1,500,000 with SI units gives log ratio about 2.06, so exp is 2,
        // the second letter, and 1,500,000 / 1000^2 prints as 1.5 with that prefix.
        final int exp = (int) (Math.log(size) / Math.log(unit));
        final String pre = (useSIUnits ? "КМГТПЕ" : "КМГТПE").charAt(exp-1) + (useSIUnits ? "" : "i");
        return String.format("%.1f %sБ", size / Math.pow(unit, exp), pre);
    }

    /**
     * The String result is null on success or cancellation and error text otherwise; the two
     * progress values are bytes read so far and the expected total.
     */
    private class DownloadTask extends AsyncTask<String, Long, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpsURLConnection connection = null;
            try {
                long size;
                URL url = new URL(sUrl[0]);
                connection = (HttpsURLConnection) url.openConnection();
                connection.connect();

                // A non-200 status is returned as text, which onPostExecute shows in the error
                // toast.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // The total comes from the size in the fetched details, not from the response
                // headers.
                size = apkSize;
                input = connection.getInputStream();
                output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+"/PellaTo/Update/app-release.apk");

                byte[] data = new byte[4096];
                long totalr = 0;
                int count;
                // Cancellation is checked once per chunk of up to 4096 bytes, returning null
                // before writing that chunk.
                while ((count = input.read(data)) != -1) {
                    // allow canceling

                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    totalr += count;
                    // publishing the progress....
                    if (size > 0) {// only if total length is known
                        publishProgress(totalr, size);
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure becomes the result string, so onPostExecute reports it instead of
                // the task crashing.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }

            // Reaching here with null tells onPostExecute to install.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Acquired here and released either in onPostExecute or in onCancelled, because
            // AsyncTask calls only one of the two.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());

            mWakeLock.acquire();
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Long... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            // Max and progress are in KB to fit the int bar and the KB number format: a total of
            // 20,480,000 bytes gives a max of 20000.
            progressDialog.setMax(progress[1].intValue()/1024);
            progressDialog.setProgress(progress[0].intValue()/1024);
            progressDialog.setMessage(String.format("Загрузка: %s / %s", formatSize(progress[0],true),formatSize(progress[1],true)));

        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            progressDialog.dismiss();
            // On success the file is read back from the same path that doInBackground wrote to.
            if (result != null) {
                Toast.makeText(context, "Произошла ошибка при скачивании обновления. Повторите позже или скачайта вручную с нашего сайта https://site.example/update\n \n"+result, Toast.LENGTH_LONG).show();
            } else {
                File apk = new File(Environment.getExternalStorageDirectory().getPath()+"/PellaTo/Update/app-release.apk");
                installApk(apk);
            }
        }

        @Override
        protected void onCancelled(String result) {
            // Cancellation comes from the progress dialog's cancel listener, which already closes
            // the dialog, so only the wake lock needs releasing.
            mWakeLock.release();
        }
    }

    private void installApk(File filePath) {

        // A file URI is used below API 24; from N on it is replaced with a FileProvider content
        // URI under the package name plus .provider, since file URIs passed to other apps throw
        // FileUriExposedException there.
        Uri path = Uri.parse("file://" + filePath.toString());
        Intent install = new Intent(Intent.ACTION_VIEW);
        PackageManager packageManager = getPackageManager();

        List<ResolveInfo> resInfoList =
                packageManager.queryIntentActivities(install, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            grantUriPermission(
                    resolveInfo.activityInfo.packageName, path,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(UpdaterView.this,
                    getApplicationContext()
                            .getPackageName() + ".provider", filePath);
        }
        install.setDataAndType(path,
                "application/vnd.android.package-archive");
        startActivity(install);
        // The screen closes once the installer is launched.
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(lh0.a(this).contains("White")){
            setTheme(R.style.AppTheme);
        }else if(lh0.a(this).contains("Dark")){
            setTheme(R.style.AppDarkTheme_actionBar);
        }else if(lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updater_view);
        D().t(true);
        setTitle(getString(R.string.update));
        gk0.d(this);
        // permitAll relaxes StrictMode for this thread, so disk or network work on the main thread
        // is not flagged.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        // Created up front so the progress dialog's cancel listener has a task to cancel even
        // before the button is pressed.
        downloadTask = new DownloadTask(UpdaterView.this);
        ct progressDialog2 = new ct.e(this)
                .i(R.string.getting_information_from_server)
                .I(true, 0)
                .K(true)
                .e(true)
                .d(new DialogInterface.OnCancelListener() {
                    // Cancelling the wait dialog closes the whole screen.
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        finish();
                        Toast.makeText(UpdaterView.this, R.string.cancelled_by_user, Toast.LENGTH_SHORT).show();

                    }
                })
                .c();
        progressDialog2.show();
        progressDialog = new ProgressDialog(UpdaterView.this);
        progressDialog.setMessage("Загрузка ...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // The two placeholders receive the KB values set in onProgressUpdate.
        progressDialog.setProgressNumberFormat("%1d КБ / %2d КБ");

        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
                Toast.makeText(UpdaterView.this, "Отменено пользователем. Так же можете скачать вручную с нашего сайта https://site.example/update", Toast.LENGTH_LONG).show();

            }
        });
        l60 request = new l60.a()
                .h("https://downloads.example/temp/main/api/VgEU128Eu")
                .b();
        // Both callbacks run off the UI thread, so each posts its view changes through
        // runOnUiThread; a failed call closes the screen through the superclass back handling.
        nm.f().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog2.dismiss();
                        Toast.makeText(UpdaterView.this, R.string.server_busy_try_again, Toast.LENGTH_SHORT).show();
                        UpdaterView.super.onBackPressed();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                String body = null;
                try {
                    // If the body cannot be read or decrypted, body stays null, JSONObject then
                    // throws, and the catch shows the server-busy toast.
                    body = CppUtil.decrypt(response.c().n());
                } catch (Exception ignored) {}
                final String string = body;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog2.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            TextView updt = findViewById(R.id.version_name);
                            updt.setText(jsonObject.getString("version"));
                            TextView upd_nw = findViewById(R.id.whats_new);
                            upd_nw.setText(jsonObject.getString("whats_new"));
                            apkUrl = "https://downloads.example/temp/main/apk/app-release.apk";
                            TextView size = findViewById(R.id.version_size);
                            // The size is read twice, as a string for the label and as a long for
                            // apkSize, which drives the download progress.
                            size.setText(formatSize(Long.parseLong(jsonObject.getString("size")), true));
                            apkSize = jsonObject.getLong("size");
                        } catch (Exception ignored){
                            Toast.makeText(UpdaterView.this, R.string.server_busy_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    public void on_btn_click(View view) {
        if(checkStoragePermission()){
            File file = new File(Environment.getExternalStorageDirectory().getPath()+"/PellaTo/Update");
            if (!file.exists()){
                file.mkdirs();
            }
            File apkfile = new File(Environment.getExternalStorageDirectory().getPath()+"/PellaTo/Update/app-release.apk");
            if(apkfile.exists()){
                apkfile.delete();
            }

            downloadTask = new DownloadTask(UpdaterView.this);
            // The pressed view's tag selects the source: 0 uses apkUrl, 1 a fixed address, other
            // numbers start nothing, and a non-numeric tag throws NumberFormatException.
            int typ = Integer.parseInt(view.getTag().toString());
            switch (typ){
                case 0:
                    downloadTask.execute(apkUrl);
                    break;
                case 1:
                    downloadTask.execute("https://downloads.example/temp/main/apk/app-release.apk");
                    break;

            }

        } else {
            // Shown together with the permission toast from checkStoragePermission whenever write
            // access is missing.
            Toast.makeText(this, R.string.try_fs_permission, Toast.LENGTH_SHORT).show();
        }
    }
}
