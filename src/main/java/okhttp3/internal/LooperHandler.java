/*
 * Android Handler bound to the given Looper, so messages posted to it run on that Looper's thread.
 */
package okhttp3.internal;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
