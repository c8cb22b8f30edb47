// Stand-in for AndroidX TV provider's ChannelLogoUtils (obfuscated name j6): stores a channel logo through the framework TvContract.
package okhttp3.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.tv.TvContract;

import java.io.OutputStream;

public class j6 {

    /** storeChannelLogo(context, channelId, logo) */
    public static boolean a(Context context, long channelId, Bitmap logo) {
        try (OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            return logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
