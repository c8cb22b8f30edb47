// Stand-in for a play-services-ads internal type used by the bundled fragments: holds the show
// action of an interstitial ad. It shows no ad.
package okhttp3.internal;

import android.content.Context;

public class ShowHandler {
    public ShowHandler(Action action, Object extra) {
    }

    /** What to run when the ad is to be shown. */
    public interface Action {
        void show(boolean flag, Context context, Object callback);
    }
}
