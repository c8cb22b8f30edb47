// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class gx3<T> {
    public gx3(dn3 a0, Object a1) {
    }
}
