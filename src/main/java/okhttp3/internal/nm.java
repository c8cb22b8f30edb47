package okhttp3.internal;

import android.content.Context;

/**
 * The shared HTTP clients. Every factory hands out the same client, which follows redirects,
 * except nm.a.a(), whose callers read the Location header of the reply themselves.
 */
public class nm {

    private static final dy CLIENT = new dy();

    /** Default client. */
    public static dy f() {
        return CLIENT;
    }

    /** Client for the Filmix site pages and ajax calls. */
    public static dy d() {
        return CLIENT;
    }

    /** Client for the Torlook pages. */
    public static dy g() {
        return CLIENT;
    }

    /** Client for the Filmix app API. */
    public static dy a(Context context) {
        return CLIENT;
    }

    /** Client for the fixed Filmix host filmix.vip:8044. */
    public static dy b(Context context) {
        return CLIENT;
    }

    /** Clients for the torrent trackers. */
    public static class a {

        private static final dy NO_REDIRECTS = new dy.b().d(false).e(false).a();

        /** Tracker logins: redirects are not followed, so the reply keeps its Location header. */
        public static dy a() {
            return NO_REDIRECTS;
        }

        /** Tracker searches and downloads. */
        public static dy b() {
            return CLIENT;
        }
    }
}
