// Stand-in for a Tink (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class KeyManagerBase implements nh5 {
    public KeyManagerBase(Class<com.google.android.gms.internal.ads.u40> a0, ProtoConverter[] a1) {
    }

    public KeyFactoryBase<com.google.android.gms.internal.ads.x40,com.google.android.gms.internal.ads.u40> getKeyFactory() {
        return null;
    }

    public String getKeyType() {
        return null;
    }

    public int getVersion() {
        return 0;
    }

    public ProtoMessage parseKey(com.google.android.gms.internal.ads.f60 a0) {
        return null;
    }

    public void validateKey(ProtoMessage a0) {
    }
}
