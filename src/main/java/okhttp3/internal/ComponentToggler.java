/*
 * Turns an app component on or off through the package manager and logs the outcome at debug
 * level. The component is named by the given class within the context's package. Any exception
 * during the change is caught and logged together with the exception, so callers get no failure
 * signal and the method always returns normally.
 */
package okhttp3.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Enables or disables a component in the {@link
 * android.content.pm.PackageManager}
 */
public class ComponentToggler {
  private static final String logTag = LogHelper.tagFor("PackageManagerHelper");

  public static void setComponentEnabled(
      Context context, Class<?> cls, boolean enabled) {
    try {
      PackageManager packageManager = context.getPackageManager();
      ComponentName componentName = new ComponentName(context, cls.getName());
      int componentEnabledState =
          enabled
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
      // DONT_KILL_APP keeps the app's process running while the setting changes.
      packageManager
          .setComponentEnabledSetting(componentName, componentEnabledState, PackageManager.DONT_KILL_APP);

      String name = cls.getName();
      String enabledState = enabled ? "enabled" : "disabled";

      LogHelper logger = LogHelper.get();
      String tag = logTag;
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = enabledState;
      // Logs the class name followed by the new state, such as "Foo disabled".
      logger.debug(
          tag,
          String.format("%s %s", args));
    } catch (Exception e) {
      String name = cls.getName();
      String action = enabled ? "enabled" : "disabled";

      LogHelper logger = LogHelper.get();
      String tag = logTag;
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = action;
      // Uses the same two values as the success path, giving a message such as "Foo could not be
      // enabled" with the caught exception attached.
      logger.debugError(
          tag, String.format("%s could not be %s", args), e);
    }
  }
}
