/*
 * Collects one identifier signal by invoking a reflected static method, caches the Long it returns
 * for the whole class, and writes it into the shared signal builder.
 */
package okhttp3.internal;

public final class CachedIdentifierTask extends ReflectedSignalTask {
    /**
     * Volatile so that the unsynchronized first check in collect sees a value published inside the
     * lock.
     */
    private static volatile Long cachedValue = null;
    private static final Object LOCK = new Object();

    public CachedIdentifierTask(SignalContext context, String str, String str2, com.google.android.gms.internal.ads.q1 options, int i, int i2) {
        super(context, "M8X9pjLXmkUmNpxAUiXCS0VzRrfgsx47JCdWPtF77o1zbxjaTxGH9o3y3XsfapA3", "IGBM1+G/TORZshoIbVBAFiRyP3Ai93G2iU1HT4DZFAx=", options, i, 33);
    }

    @Override
    protected final void collect() {
        try {
            // the reflected value is looked up once and shared by all instances
            if (cachedValue == null) {
                synchronized (LOCK) {
                    if (cachedValue == null) {
                        // Invoked with a null receiver and no arguments, so the reflected method
                        // must be static; a null result leaves the cache empty, and the call is
                        // repeated on the next collect.
                        cachedValue = (Long) this.method.invoke((Object) null, new Object[0]);
                    }
                }
            }
            synchronized (this.signalBuilder) {
                this.signalBuilder.setIdentifier(cachedValue);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions from the reflective call unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
