/*
 * Keeps one static ct instance in progressDialog, shared by every caller. setProgressVisible(true)
 * cancels any instance already showing, builds a fresh one from the given context and shows it;
 * false cancels the current one if it is showing. Every exception is swallowed, so a failure ends
 * the call silently.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import ru.dalsanix.khd.aps.R;

public class ProgressDialogHelper {

    private static ct progressDialog;

    public static void setProgressVisible(Context context, boolean isVisible) {
        try {
            try {
                // Cancelling first keeps the old instance from staying on screen once
                // progressDialog is replaced below.
                if (isVisible && progressDialog != null && progressDialog.isShowing())
                    progressDialog.cancel();
            } catch (Exception ignored) {
            }
            if (progressDialog == null | isVisible) // build a new dialog when none exists or when showing
                progressDialog = new ct.e(context)
                        .I(true, 0)
                        .K(true)
                        .e(true)
                        .c();
            if (isVisible) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.cancel();
            }
        } catch (Exception ignored) {
        }
    }

    public static class BlockedVideoHelper{

        /**
         * Shows the video_blocked string as a short toast, then finishes the activity;
         * showVideoBlockedNotice does exactly the same.
         */
        public static void showVideoBlocked(Activity context) {

            Toast.makeText(context, context.getString(R.string.video_blocked), Toast.LENGTH_SHORT).show();
            context.finish();
        }

        public static void showVideoBlockedNotice(Activity context) {
                Toast.makeText(context, context.getString(R.string.video_blocked), Toast.LENGTH_SHORT).show();
                context.finish();
        }
    }
}
