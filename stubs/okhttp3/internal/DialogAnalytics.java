// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class DialogAnalytics {
    public static void logEvent(android.app.Activity a0, AdPlacement a1, AdSession a2, DialogEventHandler a3, String a4, String a5, java.util.Map<String,String> a6) {
    }
}
