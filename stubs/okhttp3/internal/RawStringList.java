// Stand-in for a protobuf-lite (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface RawStringList {
    void addBytes(com.google.android.gms.internal.measurement.g3 a0);

    Object getRaw(int a0);

    java.util.List<?> getUnderlying();

    int size();

    RawStringList unmodifiableView();
}
