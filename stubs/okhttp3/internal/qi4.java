// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class qi4 {
    public static void t5(android.app.Activity a0, y94 a1, w65 a2, ii4 a3, String a4, String a5, java.util.Map<String,String> a6) {
    }
}
