// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface MediationAdapter {
    void load(android.content.Context a0, Object a1, String a2, Object a3, MediationListener a4);

    void prepareShow(boolean a0);

    void show(android.content.Context a0);

    void showFallback();
}
