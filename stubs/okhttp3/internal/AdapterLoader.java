// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface AdapterLoader {
    Object load(AdRequestContext a0, AdConfig a1, AdapterWrapper a2);

    void prepare(AdRequestContext a0, AdConfig a1, AdapterWrapper a2) throws AdapterException;
}
