package okhttp3.internal;

import java.io.IOException;

public interface RequestListener {
    void onRequestStarted(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata);

    void onRequestSent(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata);

    void onResponseReceived(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata);

    /**
     * Only this callback carries the exception and a canceled flag.
     */
    void onRequestFailed(int id, RequestInfo requestInfo, ResponseInfoHolder responseInfoHolder, RequestMetadata requestMetadata, IOException exception, boolean canceled);

    /**
     * The only callback without a ResponseInfoHolder.
     */
    void onRequestCancelled(int id, RequestInfo requestInfo, RequestMetadata requestMetadata);
}
