/*
 * Forwards load and format events from one child source to the registry's dispatchers after
 * rewriting each event into that source's scope. Every callback first calls ensureSession, which
 * looks the request up among the holder's active requests and wraps its period uid with the holder
 * uid. It also shifts the window index by the holder's offset and rebinds the cached dispatchers
 * when the window or request has changed. Events whose request is not active in the holder are
 * dropped.
 */
package okhttp3.internal;

import android.util.Pair;

import java.io.IOException;

final class ScopedEventForwarder implements RequestListener, SessionEventListener {

    private final SourceHolder config;

    final MediaSourceRegistry registry;

    /**
     * Cached load dispatcher, rebuilt from the registry whenever an event arrives for a different
     * absolute window or request.
     */
    private LoadEventDispatcher state;

    /**
     * Cached session dispatcher, rebuilt under the same conditions as the load dispatcher.
     */
    private SessionEventDispatcher sessionState;

    public ScopedEventForwarder(MediaSourceRegistry registry, SourceHolder config) {

        this.registry = registry;
        // Both dispatchers start as the registry's own and are rebound on the first event that
        // needs a different window or request.
        state = MediaSourceRegistry.loadDispatcherOf(registry);
        sessionState = MediaSourceRegistry.sessionDispatcherOf(registry);
        this.config = config;
    }

    // Maps the request into this source's scope; false when the request does not belong to it
    private final boolean ensureSession(int windowIndex, RequestInfo requestInfo) {
        // A null request skips the membership check and counts as belonging to this source, so
        // only the window index is adjusted.
        if (requestInfo != null) {
            SourceHolder holder = this.config;
            int q = 0;
            boolean valid = true;
            while (true) {
                if (q >= holder.activeRequests.size()) {
                    valid = false;
                    break;
                } else if (holder.activeRequests.get(q).sequenceNumber == requestInfo.sequenceNumber) {
                    Object periodUid = requestInfo.periodUid;
                    // The period uid becomes a Pair of holder uid and original uid, so equal
                    // period uids from holders with different uids give different pairs.
                    Object combinedPathUid = Pair.create(holder.uid, periodUid);
                    requestInfo = requestInfo.withPeriodUid(combinedPathUid);
                    break;
                } else {
                    q++;
                }
            }
            if (!valid) {
                return false;
            }
        }
        // Converts the child's window index to the registry's index, so window 2 with windowOffset
        // 5 gives 7.
        int absoluteIndex = windowIndex + this.config.windowOffset;

        // When the window differs, or at.p returns false for the cached and new requests, a fresh
        // dispatcher is derived from the registry's base dispatcher rather than the cached one,
        // with a time offset of 0.
        if (state.windowIndex != absoluteIndex || !com.google.android.gms.internal.ads.at.p(state.requestInfo, requestInfo)) {
            LoadEventDispatcher state = MediaSourceRegistry.loadDispatcherOf(registry);

            this.state = state.withRequest(absoluteIndex, requestInfo, 0L);
        }

        // The session dispatcher is rebound under the same test, independently of the load
        // dispatcher.
        if (sessionState.windowIndex != absoluteIndex || !com.google.android.gms.internal.ads.at.p(sessionState.requestInfo, requestInfo)) {
            SessionEventDispatcher eventDispatcher2 = MediaSourceRegistry.sessionDispatcherOf(registry);

            this.sessionState = eventDispatcher2.withRequest(absoluteIndex, requestInfo);
        }
        return true;
    }


    @Override
    public final void onLoadError(
            int windowIndex,
            RequestInfo requestInfo,
            ResponseInfoHolder responseInfoHolder,
            RequestMetadata metadata,
            IOException error,
            boolean ttlExpired) {
        if (ensureSession(windowIndex, requestInfo)) {
            // Forwarding happens only after ensureSession returns true, so the dispatcher used
            // here carries this event's absolute window and rewritten request.
            state.loadError(responseInfoHolder, metadata, error, ttlExpired);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata metadata) {
        if (ensureSession(windowIndex, requestInfo)) {
            state.loadStarted(responseInfoHolder, metadata);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata metadata) {
        if (ensureSession(windowIndex, requestInfo)) {
            state.loadCompleted(responseInfoHolder, metadata);
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata metadata) {
        if (ensureSession(windowIndex, requestInfo)) {
            state.loadCanceled(responseInfoHolder, metadata);
        }
    }

    @Override
    public final void onFormatChanged(int windowIndex, RequestInfo requestInfo, RequestMetadata metadata) {
        if (ensureSession(windowIndex, requestInfo)) {
            state.formatChanged(metadata);
        }
    }
}
