// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public interface d10 {
    Object n();

    void q(f60 a0);

    void t(Object a0);

    void u(int a0);
}
