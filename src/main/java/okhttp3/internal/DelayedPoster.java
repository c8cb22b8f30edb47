/*
 * Holds a Handler and a callback together with a ready flag. The flag starts false, is switched on
 * by markReady and is never reset here. Other classes read all three through the static accessors.
 */
package okhttp3.internal;

import android.os.Handler;

final class DelayedPoster {
    private final PosterCallback callback;
    private final Handler handler;
    private boolean ready;

    public DelayedPoster(Handler handler, PosterCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    static PosterCallback getCallback(DelayedPoster delayedPoster) {
        return delayedPoster.callback;
    }

    static Handler getHandler(DelayedPoster delayedPoster) {
        return delayedPoster.handler;
    }

    static boolean isReady(DelayedPoster delayedPoster) {
        return delayedPoster.ready;
    }

    public final void markReady() {
        this.ready = true;
    }
}
