// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

/**
 * Holds no data: every getter returns null, validateBundle returns false, and the other methods do
 * nothing.
 */
public class AdMetadataBase {
    public AdMetadataBase() {
    }

    public void clearSession() {
    }

    public String getAdapterVersion() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public android.os.Bundle getExtras() {
        return null;
    }

    public ImageData getImageData() {
        return null;
    }

    public java.util.List<?> getItems() {
        return null;
    }

    public String getMediationName() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public String getSdkVersion() {
        return null;
    }

    public NativeAdSource getVideoControls() {
        return null;
    }

    public ObjectWrapper getWrappedSession() {
        return null;
    }

    public ObjectWrapper getWrappedView() {
        return null;
    }

    public void recordBundle(android.os.Bundle a0) {
    }

    public void setBundle(android.os.Bundle a0) {
    }

    public boolean validateBundle(android.os.Bundle a0) {
        return false;
    }
}
