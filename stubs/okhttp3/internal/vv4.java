// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class vv4 {
    public vv4(le5 a0, android.content.Context a1) {
    }
}
