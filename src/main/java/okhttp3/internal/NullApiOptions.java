/*
 * Options type for interface d whose equals and hashCode throw NullPointerException on every call.
 */
package okhttp3.internal;

public final class NullApiOptions implements com.google.android.gms.common.api.a.d {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
