// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class ef5 {
    public ef5(Class a0) {
    }

    public ef5() {
    }

    public Object b(Object a0) {
        return null;
    }
}
