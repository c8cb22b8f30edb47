/*
 * Handles the reply to the id-based trailer request from TrailerFinder.searchKinopoisk. Both
 * outcomes move to the activity's UI thread. When a is given an IOException, it closes the dialog
 * and shows the not-found toast. When b gets a response, it passes it to KinopoiskResponseTask,
 * which closes the same dialog and plays the stream.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import ru.dalsanix.khd.aps.R;

class KinopoiskSearchCallback implements q5 {
    final Activity activity;
    final ct dialog;
    final Context context;

    final String query;

    KinopoiskSearchCallback(Activity activity, ct dialog, Context context, String query) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.query = query;
    }

    @Override
    public void a(o5 call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from closing the dialog are swallowed so the toast still appears.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }

                Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void b(o5 call, r70 response) {
        // The task constructor reads the body here, on b's thread, before the task runs on the UI
        // thread.
        activity.runOnUiThread(
                new KinopoiskResponseTask(this, response)
        );
    }
}
