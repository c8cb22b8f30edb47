// Stand-in for the R8-renamed play-services-base GoogleApiClient (its callback interfaces a and b).
package com.google.android.gms.common.api;

public abstract class d {
    /** Connection callbacks of an API client. */
    public interface a {
    }

    /** Connection-failure listener of an API client. */
    public interface b {
    }
}
