// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public interface be {
    String f(android.content.Context a0);

    String g(android.content.Context a0);

    String h(android.content.Context a0);

    String j(android.content.Context a0);

    boolean z(android.content.Context a0);
}
