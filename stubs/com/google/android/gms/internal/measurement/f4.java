// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled protobuf-lite fragments in okhttp3/internal use.
package com.google.android.gms.internal.measurement;

public interface f4 {
    Object e(int a0);
}
