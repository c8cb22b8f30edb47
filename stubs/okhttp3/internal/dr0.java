// Stand-in for the R8-renamed OkHttp Util (format); hands on to the real okhttp3.internal.Util.
package okhttp3.internal;

public final class dr0 {
    public static String r(String format, Object... args) {
        return okhttp3.internal.Util.format(format, args);
    }
}
