/*
 * Checks for a newer app version in the background and offers an update dialog. checkForUpdate
 * does nothing when NetworkUtils.isConnected returns false; otherwise it sends one HTTP request.
 * On a successful response it reads the body on the callback thread. On the UI thread it passes
 * the body to CppUtil.decrypt, compares version numbers and, if the remote one is newer, shows a
 * dialog. The dialog's confirm button opens UpdaterView once storage write permission is granted.
 * Failures are either ignored or only logged.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

import mobi.zona.utils.CppUtil;

import org.json.JSONObject;

import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

public class UpdateChecker {
    /**
     * Shared by every check, so all requests go through one client.
     */
    private static final HttpClient httpClient = new HttpClient();

    public static void checkForUpdate(final Context context) {
        if (NetworkUtils.isConnected(context)) {
            // The cast throws ClassCastException unless the context is an Activity, which is
            // needed for runOnUiThread and for the dialog.
            final Activity activity = (Activity) context;
            HttpRequest request = new HttpRequest.HttpRequestBuilder().url("https://updates.example/api/version").build();
            httpClient.newCall(request).enqueue(new Callback2() {
                @Override
                public void onFailure(final Call call, final IOException e) {}
                @Override
                public void onResponse(Call call, final Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The body is read here on the callback thread, because Android
                            // forbids network I/O on the UI thread; only the resulting string
                            // crosses to runOnUiThread.
                            final String body = response.body().string();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Versions compare as integers after the dots are removed,
                                        // e.g. "1.2.3" becomes 123 and "1.2.4" becomes 124; a
                                        // version name that is not numeric after this step throws
                                        // NumberFormatException, which is caught below.
                                        int appVersion = Integer.parseInt(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName.replace(".",""));
                                        String responseJson = CppUtil.decrypt(body);
                                        JSONObject json = new JSONObject(responseJson);
                                        int latestVersion = Integer.parseInt(json.getString("version").replace(".",""));
                                        // Only a strictly greater remote version shows the dialog;
                                        // an equal version does nothing.
                                        if (appVersion < latestVersion) {
                                            androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(activity);
                                            builder.t(R.string.update_title);
                                            builder.h(R.string.updater_is_availabe);
                                            builder.q(R.string.updater_ok_button, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // When permission is missing, a request is made and
                                                    // this click does not open the update screen.
                                                    if (UpdateChecker.ensureStoragePermission(activity)) {
                                                        Intent intent = new Intent(activity, UpdaterView.class);
                                                        activity.startActivity(intent);
                                                    }
                                                }
                                            });
                                            builder.l(R.string.updater_no_button, null);
                                            builder.d(true);
                                            builder.a().show();
                                        }
                                    } catch (Exception e) {
                                        // Any failure in the package lookup, decryption or JSON
                                        // parsing ends here as a log line, and no dialog appears.
                                        Log.e("EX", e.getMessage() + "// updater error");
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }

                }
            });
        }
    }
    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already granted, or when the API level is below
     * M, where permissions are granted at install time. Otherwise it passes the permission and
     * request code 1 to r.m and returns false.
     */
    private static boolean ensureStoragePermission(Context context) {
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0){
                Log.i("Permission", "You have permission");
                return true;
            } else {
                Log.e("Permission error","You have asked for permission");
                r.m(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return false;
            }
        } else {
            Log.i("Permission", "You already have the permission");
            return true;
        }
    }
}
