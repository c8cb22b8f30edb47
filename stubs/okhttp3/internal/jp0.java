// Stand-in for AndroidX TvContractCompat (obfuscated name jp0): channel and preview-program URIs and requestChannelBrowsable, over the framework TvContract.
package okhttp3.internal;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;

public class jp0 {

    /** requestChannelBrowsable(context, channelId) */
    public static void d(Context context, long channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            TvContract.requestChannelBrowsable(context, channelId);
        }
    }

    /** Channels. */
    public static class a {
        /** CONTENT_URI */
        public static final Uri a = TvContract.Channels.CONTENT_URI;
    }

    /** PreviewPrograms. */
    public static class b {
        /** CONTENT_URI */
        public static final Uri a = TvContract.PreviewPrograms.CONTENT_URI;
    }
}
