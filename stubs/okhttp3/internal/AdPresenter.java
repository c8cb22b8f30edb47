// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

/**
 * Ignores its constructor argument; getters return null, getConfiguredValue returns zero, and the
 * void methods do nothing.
 */
public class AdPresenter {
    public AdPresenter.Config config;
    public AdConfig state;

    public AdPresenter(PresenterParams a0) {
    }

    public void applyAdSize(android.view.ViewGroup a0, com.google.android.gms.internal.ads.zzbfi a1) {
    }

    public void dispatchEvent() {
    }

    public AdResponse getAdResponse() {
        return null;
    }

    public AdDimensions getAdSize() {
        return null;
    }

    public int getConfiguredValue() {
        return 0;
    }

    public AdDimensions getInitialSize() {
        return null;
    }

    public android.view.View getView() {
        return null;
    }

    public void onAdLoad() {
    }

    public static class Config {
        public Iterable<String> adapterNames;
        public boolean matchViewSize;
        public Object sizeSpec;
        public boolean zeroValueRequested;
    }
}
