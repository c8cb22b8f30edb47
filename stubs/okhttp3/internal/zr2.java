// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface zr2 {
    Object a(String a0, String a1);

    Object b(String a0, Double a1);

    Object c(String a0, Long a1);

    Object d(String a0, Boolean a1);
}
