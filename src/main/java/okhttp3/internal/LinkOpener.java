/*
 * Opens a URL in the app's WebActivity when it contains "null.cc". Any other URL opens in a
 * browser tab styled with the primary color, a share item, the page title and a back icon.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.pellato.global.widgets.WebActivity;

import ru.dalsanix.khd.aps.R;

public class LinkOpener {
    // Opens the link in the in-app web view or in a browser tab.
    public static void openUrl(Context context, String url) {
        // A null url throws at this contains check, which is outside both try blocks.
        if (url.contains("null.cc")) {
            try {
                Intent intent = new Intent(context, WebActivity.class);
                // The URL travels in the "u" extra, and a failure to start the activity is
                // swallowed.
                intent.putExtra("u", url);
                context.startActivity(intent);
            } catch (Exception localException) {}
        } else {
            try {
                BrowserTabIntent.Builder bl = new BrowserTabIntent.Builder();
                bl.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .addDefaultShareMenuItem()
                        .setShowTitle(true)
                        .setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.back));

                BrowserTabIntent customTabs = bl.build();
                // FLAG_ACTIVITY_NEW_TASK lets the tab launch from a context that is not an
                // activity.
                customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabs.launchUrl(context, Uri.parse(url));
            } catch (Exception e) {
                // Launch failures are only logged with the exception message and are not rethrown.
                LogChunker.logLongMessage("EXXX", e.getMessage() + " / ");
            }

        }
    }
}
