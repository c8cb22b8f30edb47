// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class LoggingCallback implements FailureCallback {
    public LoggingCallback(String a0) {
    }

    public void onFailure(Throwable a0) {
    }

    public void onSuccess(Object a0) {
    }
}
