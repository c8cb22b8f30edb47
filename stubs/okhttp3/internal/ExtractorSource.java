// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface ExtractorSource {
    default StreamExtractor[] create(android.net.Uri a0, java.util.Map a1) {
        return null;
    }

    default StreamExtractor[] createDefault() {
        return null;
    }

    default ContainerExtractor[] createExtractors() {
        return null;
    }
}
