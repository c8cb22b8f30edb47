// Stand-in for the R8-renamed play-services-basement Preconditions (checkNotNull).
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class g {
    public static <T> T i(T reference) {
        return Objects.requireNonNull(reference, "null reference");
    }
}
