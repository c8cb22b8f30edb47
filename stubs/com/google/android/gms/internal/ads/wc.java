// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled ExoPlayer fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public interface wc {
    wc.E e(int a0, okhttp3.internal.TimelineWindow a1, long a2);

    int j(int a0, int a1, boolean a2);

    int k(int a0, int a1, boolean a2);

    boolean o();

    public static class E {
        public boolean isLive;

        public boolean isDynamic() {
            return false;
        }
    }
}
