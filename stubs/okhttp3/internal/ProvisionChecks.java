// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ProvisionChecks {
    public static void checkNotNull(com.google.android.gms.internal.ads.a5 a0) {
    }

    public static void checkProvided(ApplicationContext a0) {
    }
}
