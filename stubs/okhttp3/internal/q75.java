// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface q75 {
    Object a(v25 a0, Object a1, Object a2);
}
