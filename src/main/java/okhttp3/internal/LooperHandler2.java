/*
 * Handler bound to the given Looper, adding no behavior of its own.
 */
package okhttp3.internal;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler2 extends Handler {
    public LooperHandler2(Looper looper) {
        super(looper);
    }
}
