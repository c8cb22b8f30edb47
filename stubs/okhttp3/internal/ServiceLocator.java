// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ServiceLocator {
    public static ServiceLocator.GetErrorReporter getErrorReporter() {
        return null;
    }

    public static class GetErrorReporter {
        public void report(FlagsAccessLogger a0, String a1) {
        }
    }
}
