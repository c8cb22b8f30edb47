/*
 * Adapts a MeasurementApi to the MeasurementBinder type by forwarding each call to the wrapped
 * delegate with the same arguments and returning its result unchanged. Only setValue and setScreen
 * do more. They unwrap their WrappedObject argument through ObjectWrapperUtils before forwarding,
 * and they pass null when the wrapper is null. setScreen also casts the unwrapped value to
 * Activity.
 */
package okhttp3.internal;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy extends MeasurementBinder {
  private final MeasurementApi delegate;

  /**
   * Package-private, so proxies can only be created within this package.
   */
  MeasurementProxy(MeasurementApi delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int countFor(String name) {
    return delegate.countFor(name);
  }

  @Override
  public final long nextId() {
    return delegate.nextId();
  }

  @Override
  public final String getAppId() {
    return delegate.getAppId();
  }

  @Override
  public final String getOrigin() {
    return delegate.getOrigin();
  }

  @Override
  public final String getInstanceId() {
    return delegate.getInstanceId();
  }

  @Override
  public final String getScreenName() {
    return delegate.getScreenName();
  }

  @Override
  public final String getScreenClass() {
    return delegate.getScreenClass();
  }

  @Override
  public final void applyBundle(Bundle bundle) {
    delegate.applyBundle(bundle);
  }

  /**
   * Returns whatever bundle the delegate returns, which need not be the bundle passed in.
   */
  @Override
  public final Bundle perform(Bundle bundle) {
    return delegate.perform(bundle);
  }

  @Override
  public final void setBundleDefaults(Bundle bundle) {
    delegate.setBundleDefaults(bundle);
  }

  @Override
  public final void putBundle(Bundle bundle) {
    delegate.putBundle(bundle);
  }

  @Override
  public final void setValue(String origin, String name, WrappedObject objectWrapper) {
    // A null wrapper is forwarded as a null value and never reaches unwrap.
    Object obj = null;
    if (objectWrapper != null) {
      obj = ObjectWrapperUtils.unwrap(objectWrapper);
    }
    delegate.setValue(origin, name, obj);
  }

  @Override
  public final void sendEvent(String origin, String name, Bundle bundle) {
    delegate.sendEvent(origin, name, bundle);
  }

  @Override
  public final void clearProperty(String origin, String name, Bundle bundle) {
    delegate.clearProperty(origin, name, bundle);
  }

  @Override
  public final void setScreen(WrappedObject objectWrapper, String origin, String name) {
    Activity activity = null;
    if (objectWrapper != null) {
      // If the wrapped value is not an Activity, a ClassCastException is thrown here, before the
      // delegate is called.
      activity = (Activity) ObjectWrapperUtils.unwrap(objectWrapper);
    }
    delegate.setScreen(activity, origin, name);
  }

  @Override
  public final List listFor(String origin, String name) {
    return delegate.listFor(origin, name);
  }

  @Override
  public final void end(String name) {
    delegate.end(name);
  }

  @Override
  public final Map mapFor(String origin, String name, boolean z) {
    // The flag is forwarded unchanged.
    return delegate.mapFor(origin, name, z);
  }

  @Override
  public final void begin(String name) {
    delegate.begin(name);
  }
}
