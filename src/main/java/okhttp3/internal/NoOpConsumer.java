package okhttp3.internal;

public final class NoOpConsumer implements ValueConsumer {
    public NoOpConsumer(SourceComponent source, ContextComponent component) {
    }

    @Override
    public final void accept(Object obj) {
        // Only casts the value, so a non-null object of another type throws ClassCastException.
        ConsumedItem item = (ConsumedItem)obj;
    }
}
