/*
 * Singleton extractor source. create passes this factory, the URI and the map to ExtractorsHelper.
 * createDefault returns a one-element array holding a new SimpleExtractor on every call.
 */
package okhttp3.internal;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory2 implements ExtractorSource {
    public static final ExtractorsFactory2 INSTANCE = new ExtractorsFactory2();

    private ExtractorsFactory2() {
    }

    @Override
    public final StreamExtractor[] create(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this, uri, map);
    }

    @Override
    public final StreamExtractor[] createDefault() {
        ExtractorSource factory = SimpleExtractor.FACTORY;
        return new StreamExtractor[]{new SimpleExtractor()};
    }
}
