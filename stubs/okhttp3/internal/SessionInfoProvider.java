// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface SessionInfoProvider {
    String getAdapterVersion();

    String getDescription();

    android.os.Bundle getExtras();

    ImageData getImageData();

    java.util.List<?> getItems();

    String getMediationName();

    ResponseInfo getResponseInfo();

    String getSdkVersion();

    NativeAdSource getVideoControls();

    ObjectWrapper getWrappedView();
}
