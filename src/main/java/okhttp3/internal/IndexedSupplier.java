package okhttp3.internal;

public final class IndexedSupplier implements ValueSupplier {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object supply() {
        // Each call asks the factory again with the same index.
        return AsyncCodecFactory.access$400(this.index);
    }
}
