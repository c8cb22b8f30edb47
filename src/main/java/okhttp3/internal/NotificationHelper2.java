package okhttp3.internal;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * Checks whether the application may post notifications.
 */
public final class NotificationHelper2 {

  static {
    new HashSet<>();
  }

  /**
   * Builds a new helper on every call; nothing is cached between calls.
   */
  public static NotificationHelper2 from(Context context) {
    return new NotificationHelper2(context);
  }

  private final Context context;
  private final NotificationManager notificationManager;

  private NotificationHelper2(Context context) {
    this.context = context;
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * Returns whether notifications may be posted. On API 19 to 23 the app op is checked through
   * reflection; if that check fails, or below API 19, notifications count as enabled.
   *
   * @return whether or not notifications may be posted by the application
   */
  public boolean areNotificationsEnabled() {
    if (android.os.Build.VERSION.SDK_INT >= 24) {
      return notificationManager.areNotificationsEnabled();
    } else if (android.os.Build.VERSION.SDK_INT >= 19) {
      AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      String pkg = context.getApplicationContext().getPackageName();
      int uid = applicationInfo.uid;
      try {
        // checkOpNoThrow and OP_POST_NOTIFICATION are reached by name through reflection, so a
        // failed lookup ends in the catch below.
        Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
        Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
          String.class);

        Field field = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
        // The field is static, so field.get ignores its argument and reads the op code.
        int value = (Integer) checkOpNoThrowMethod.invoke(appOps, Integer.valueOf((Integer) field.get(Integer.class)), Integer.valueOf(uid), pkg);
        // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as disabled.
        return value == AppOpsManager.MODE_ALLOWED;
      } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
        // Any reflection or runtime failure counts as enabled, the same answer as below API 19.
        return true;
      }
    } else {
      return true;
    }
  }

}
