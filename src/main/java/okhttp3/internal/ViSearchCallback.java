/*
 * Handles the reply to the suggest request from TrailerFinder.searchFilmpro, with context cast to
 * Activity for its UI thread. When a is given an IOException, it shows the not-found toast and
 * closes the dialog. When b gets a response, it passes it to ViSearchResponseTask, which may
 * request the title page.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import ru.dalsanix.khd.aps.R;

class ViSearchCallback implements q5 {
    final Context context;
    final ct dialog;
    final String query;

    ViSearchCallback(Context context, ct dialog, String query) {
        this.context = context;
        this.dialog = dialog;
        this.query = query;
    }

    @Override
    public void a(o5 call, IOException e) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();

                // Both cancel and dismiss are tried, and exceptions from either are ignored, so
                // the toast stays the visible outcome.
                try{
                    dialog.cancel();
                    dialog.dismiss();
                }catch (Exception ignored){}
            }
        });
    }

    @Override
    public void b(o5 call, r70 response) {
        ((Activity)context).runOnUiThread(
                new ViSearchResponseTask(this, response)
        );
    }
}
