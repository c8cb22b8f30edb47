package okhttp3.internal;

import android.content.Context;
import android.net.Proxy;

/**
 * User-Agent for the Filmix and HDGO pages, and the two readings of the device proxy that
 * SplashScreen compares: when they differ it starts the screens with use_proxy.
 */
public class i1 {

    /** Whether the active network of the device has a proxy set. */
    public static boolean a(Context context) {
        String host = Proxy.getHost(context);
        return host != null && !host.isEmpty();
    }

    /** A browser User-Agent from R.array.user_agents. */
    public static String b(Context context) {
        return UserAgents.pickRandomUserAgent(context);
    }

    /** Whether the Java network stack, which the HTTP clients use, has a proxy set. */
    public static boolean c(Context context) {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }
}
