/*
 * Contract for enqueuing a request under a UUID and returning a completion future.
 */
package okhttp3.internal;

import android.content.Context;

import java.util.UUID;

public interface WorkEnqueuer {
    ListenableFuture2<Void> enqueue(Context context, UUID requestId, ForegroundDetails request);
}
