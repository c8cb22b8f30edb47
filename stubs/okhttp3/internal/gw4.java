// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class gw4 {
    public gw4(String a0, int a1, Object a2, int a3, boolean a4, int a5) {
    }
}
