/*
 * Captures the arguments of a load error: event time, response info, request metadata, the
 * IOException and a boolean flag. invoke replays them by calling onLoadError on the object passed
 * in, which must be a PlaybackListener or the cast throws. The fields are final, so one instance
 * passes identical arguments to every listener it is invoked on.
 */
package okhttp3.internal;

import java.io.IOException;

public final class LoadErrorEvent implements ListenerEvent {
    public final EventTime loader;
    public final ResponseInfoHolder dataSpec;
    public final RequestMetadata response;
    public final IOException exception;
    public final boolean cancelable;

    public LoadErrorEvent(EventTime loader, ResponseInfoHolder dataSpec, RequestMetadata response, IOException exception, boolean cancelable) {
        this.loader = loader;
        this.dataSpec = dataSpec;
        this.response = response;
        this.exception = exception;
        this.cancelable = cancelable;
    }

    @Override
    public final void invoke(Object o) {
        EventTime w = this.loader;
        ResponseInfoHolder dataSpec = this.dataSpec;
        RequestMetadata response = this.response;
        IOException ex = this.exception;
        boolean b = this.cancelable;
        ((PlaybackListener)o).onLoadError(w, dataSpec, response, ex, b);
    }
}
