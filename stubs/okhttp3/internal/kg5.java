// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class kg5 extends ef5 {
    public kg5(Class<qe5> a0) {
    }
}
