/*
 * Both static setters accept a view and a float but do nothing.
 */
package okhttp3.internal;

import com.yandex.mobile.ads.impl.z21;

public final class BindingUtils {
    public static void setFloatValue(z21.b view, float value) {

    }

    public static void setFloatObjectValue(z21.b view, Float value) {

    }
}
