// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public interface t40 {
    void q(x40 a0);

    void t(int a0);
}
