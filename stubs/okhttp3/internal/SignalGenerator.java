// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class SignalGenerator {
    public static void reportFailure(SignalGenerator a0, String a1, String a2, String a3) {
    }
}
