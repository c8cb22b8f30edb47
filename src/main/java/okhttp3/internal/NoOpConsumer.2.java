package okhttp3.internal;

public final class NoOpConsumer implements bm4 {

    public NoOpConsumer(wv5 config) {
    }

    @Override public final void a(Object arg) {
        // The argument must be an xv5, or this cast throws ClassCastException.
        xv5 stream = (xv5) arg;
    }
}
