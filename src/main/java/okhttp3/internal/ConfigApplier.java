/*
 * Each object passed to a is cast to xv5 and given the stored wv5 config and ig3 value through d.
 */
package okhttp3.internal;

public final class ConfigApplier implements bm4 {

    public final ig3 targetSizeBytes;
    public final wv5 config;

    public ConfigApplier(wv5 config, ig3 targetSizeBytes) {
        this.config = config;
        this.targetSizeBytes = targetSizeBytes;
    }

    @Override public final void a(Object stream) {
        ((xv5) stream).d(config, targetSizeBytes);
        int width = targetSizeBytes.a;
    }
}
