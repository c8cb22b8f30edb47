/*
 * Singleton extractor factory. Its default set is one zb0 built with argument 0, and
 * createExtractors hands off to ExtractorsFactories with this factory, the uri and the map.
 */
package okhttp3.internal;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    /**
     * A private constructor makes INSTANCE the only instance.
     */
    private DefaultExtractorsFactory() {
    }

    @Override
    public final Extractor[] createDefaultExtractors() {
        ExtractorsFactory factory = com.google.android.gms.internal.ads.zb0.m;
        return new Extractor[]{(Extractor) new com.google.android.gms.internal.ads.zb0(0)};
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactories.createExtractors(this, uri, map);
    }
}
