package okhttp3.internal;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzbtn;

import java.util.List;

/**
 * Extends IInterface so implementations can be exposed over a binder; every method here is a
 * remote call to the ad service.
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
}
