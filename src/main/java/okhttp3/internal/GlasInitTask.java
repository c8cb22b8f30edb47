/*
 * When run, creates a client for the given context with the fixed string "GLAS" and a null third
 * argument, and stores it in the result holder.
 */
package okhttp3.internal;

import android.content.Context;

public final class GlasInitTask implements Runnable {
    public final Context context;
    public final ResultHolder callback;

    public GlasInitTask(Context context, ResultHolder callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.setResult(ClientFactory.create(this.context, "GLAS", null));
    }
}
