/*
 * Shared instance whose createExtractors builds a fresh three-element array on every call:
 * PlainExtractor, FlaggedExtractor(0), and ConfiguredExtractor with 0 and two nulls.
 */
package okhttp3.internal;

/** Provides a fixed set of extractors. */
public final class ExtractorsProvider implements ExtractorSource {
    public static final ExtractorsProvider INSTANCE = new ExtractorsProvider();

    private ExtractorsProvider() {}

    @Override
    public final ContainerExtractor[] createExtractors() {
        int i = com.google.android.gms.internal.ads.vf.x;
        return new ContainerExtractor[] {new PlainExtractor(), new FlaggedExtractor(0), new ConfiguredExtractor(0, null, null)};
    }
}
