// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class hk {
    public hk(android.content.Context a0, tg a1, okhttp3.internal.AdListener a2, zzcjf a3) {
    }
}
