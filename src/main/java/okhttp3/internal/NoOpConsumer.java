/*
 * Consumer whose constructors and both callbacks ignore their arguments; accept and a only cast
 * the value, so an argument of the wrong type throws ClassCastException.
 */
package okhttp3.internal;

public final class NoOpConsumer implements ValueConsumer, bm4 {
    public NoOpConsumer(SourceComponent source, ContextComponent component) {
    }

    public NoOpConsumer(wv5 config) {
    }

    @Override
    public final void accept(Object obj) {
        ConsumedItem item = (ConsumedItem)obj;
    }

    @Override public final void a(Object arg) {
        xv5 stream = (xv5) arg;
    }
}
