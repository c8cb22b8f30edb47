package okhttp3.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbfd;
import com.google.android.gms.internal.ads.zzcfn;

/**
 * Binder interface for controlling one ad: loading, reloading, showing, and attaching listeners
 * and options.
 */
public interface AdManagerService extends IInterface {
    Bundle getAdMetadata();

    String getAdapterClassName();

    AdInfoService getInfo();

    ResponseInfoService getResponseInfo();

    boolean isLoaded();

    void loadAd(ObjectWrapper objectWrapper);

    /**
     * The reload variant takes the same request and callback types as the first load.
     */
    void loadAdWithCallback(zzbfd request, LoadCallback callback);

    void reloadAdWithCallback(zzbfd request, LoadCallback callback);

    void setAdListener(AdEventListener listener);

    void setAppEventListener(zzcfn appEventListener);

    void setEventListener(EventListenerService listener);

    void setImmersiveMode(boolean enabled);

    void setOptions(AdOptionsService options);

    void setVideoOptions(VideoOptionsService videoOptions);

    void showAd(ObjectWrapper objectWrapper, boolean enabled);
}
