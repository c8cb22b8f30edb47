/*
 * getValue delegates to requireValue, which passes its argument to ParameterChecks.checkNotNull
 * and then returns null; loading the class reads the static yb.a field.
 */
package okhttp3.internal;

public final class PlaceholderHelper {

    static {
        final com.yandex.mobile.ads.impl.yb method = com.yandex.mobile.ads.impl.yb.a;
    }


    public static Object getValue(String templ) {

        return requireValue(templ);
    }

    public static Object requireValue(String it) {
        ParameterChecks.checkNotNull(it, "it");

        return null;
    }


}
