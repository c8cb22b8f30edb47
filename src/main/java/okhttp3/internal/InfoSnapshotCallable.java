/*
 * Singleton task that, on each call, captures the app token and session token from AdRuntime in a
 * new TokenBundleWriter.
 */
package okhttp3.internal;

import java.util.concurrent.Callable;

public final class InfoSnapshotCallable implements Callable {
    public static final InfoSnapshotCallable INSTANCE = new InfoSnapshotCallable();

    private InfoSnapshotCallable() {
    }

    @Override
    public final Object call() {
        return new TokenBundleWriter(AdRuntime.get().getAppToken(), AdRuntime.get().getSessionToken());
    }
}
