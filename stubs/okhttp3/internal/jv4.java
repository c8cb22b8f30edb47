// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class jv4 {
    public jv4(Object a0, Object a1, Object a2, Object a3, Object a4) {
    }

    public jv4(String a0, String a1, String a2, String a3, Long a4) {
    }
}
