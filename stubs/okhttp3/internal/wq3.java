// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class wq3 {
    public wq3(j25 a0, String a1, zi4 a2, m25 a3) {
    }
}
