// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class n35 {
    public static android.os.Bundle a(android.os.Bundle a0, String a1) {
        return null;
    }
}
