// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class ug4 {
    public static vg4 a() {
        return null;
    }
}
