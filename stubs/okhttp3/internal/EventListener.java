// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface EventListener {
    void logError(String a0);

    void logEvent(String a0, String a1);

    void logScreen(String a0);

    void onStart();

    void onStop();
}
