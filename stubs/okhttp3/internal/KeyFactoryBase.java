// Stand-in for a Tink (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class KeyFactoryBase<T, U> {
    public KeyFactoryBase(Class a0) {
    }

    public KeyFactoryBase() {
    }

    public ProtoMessage parseFormat(com.google.android.gms.internal.ads.f60 a0) {
        return null;
    }

    public Object toProto(ProtoMessage a0) {
        return null;
    }

    public void validateKey(ProtoMessage a0) {
    }
}
