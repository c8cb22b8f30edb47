// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface pf5 {
    Object a(of5 a0);

    Class<ve5> z();

    Class<ve5> zza();
}
