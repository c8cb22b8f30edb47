/*
 * Supplier bound to a fixed index. Each get call passes that index to
 * AsyncCodecFactory.createPlaybackThread and returns the result.
 */
package okhttp3.internal;

public final class IndexedSupplier implements ValueSupplier {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        return AsyncCodecFactory.createPlaybackThread(this.index);
    }
}
