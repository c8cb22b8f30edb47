/*
 * Defines callbacks for the stages of a load, each keyed by an int id plus request details; the
 * error callback also carries the IOException and a canceled flag.
 */
package okhttp3.internal;

import java.io.IOException;

public interface RequestListener {
    void onLoadStarted(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata);

    void onLoadCompleted(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata);

    void onLoadCanceled(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata);

    void onLoadError(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata, IOException exception, boolean canceled);

    /**
     * Unlike the load callbacks, a format change carries no ResponseInfoHolder.
     */
    void onFormatChanged(int id, RequestInfo requestInfo, RequestMetadata requestMetadata);
}
