// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class LogErrorCall implements com.google.android.gms.internal.ads.fm.Dispatch<EventListener> {
    public LogErrorCall(String a0) {
    }

    public void a(EventListener a0) {
    }
}
