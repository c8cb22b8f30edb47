// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface ui4<T> {
    ke5<T> a(v25 a0, j25 a1);

    boolean b(v25 a0, j25 a1);
}
