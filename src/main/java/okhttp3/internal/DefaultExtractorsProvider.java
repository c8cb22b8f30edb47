/*
 * Each call returns a new one-element array that holds a fresh PlainExtractor.
 */
package okhttp3.internal;

/** Provides a single default extractor. */
final class DefaultExtractorsProvider implements ExtractorSource {
    @Override
    public final ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[] {new PlainExtractor()};
    }
}
