package okhttp3.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbfd;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.ads.zzcfn;

import java.util.List;

/**
 * Extends IInterface so implementations can be exposed over a binder; every method here is a
 * remote call to the ad service.
 * Binder interface for controlling one ad: loading, reloading, showing, and attaching listeners
 * and options.
 */
public interface AdManagerService extends IInterface {

  List<zzbtn> getAdapters();

  void start();

  void stop();

  void setAppId(String id);

  void setEventHandler(com.google.android.gms.internal.ads.i9 handler);

  void setOnEvent(String name, ObjectWrapper value);

  void showAd(ObjectWrapper wrapper, String adUnitId);

  boolean isEnabled();

  String getVersion();

  float getVolume();

  void setAdRequest(zzbkk ad);

  void setPackageName(String name);

  void setVolume(float value);

  void setMuted(boolean value);

  void setListener(InitializationListener listener);

  void setAdInfo(AdInfoParcel info);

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
