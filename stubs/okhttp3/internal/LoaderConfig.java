// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface LoaderConfig {
    String build(AdConfig a0, AdListener a1, android.view.View a2, com.google.android.gms.internal.ads.to a3);
}
