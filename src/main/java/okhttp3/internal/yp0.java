package okhttp3.internal;

import android.app.Activity;

/**
 * Shows or hides the shared progress dialog of ProgressDialogHelper. Callers include OkHttp
 * callback threads, so the change is posted to the activity's UI thread.
 */
public final class yp0 {
    public static void a(final Activity activity, final boolean show) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogHelper.setProgressVisible(activity, show);
            }
        });
    }
}
