// Stand-in for a protobuf-lite (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class gt5<T, U> {
    public gt5() {
    }
}
