/*
 * Holds process-wide CoreComponent and HelperComponent references in AtomicReferences, so a value
 * set on one thread is visible to reads on other threads.
 */
package okhttp3.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class GlobalSingletons {
    private static final AtomicReference<CoreComponent> coreRef = new AtomicReference<>();
    private static final AtomicReference<HelperComponent> helperRef = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }

    /**
     * Returns null until setCore has been called; a later setCore replaces the earlier instance.
     */
    static CoreComponent getCore() {
        return coreRef.get();
    }

    static HelperComponent getHelper() {
        return helperRef.get();
    }

    public static void setCore(CoreComponent coreInstance) {
        coreRef.set(coreInstance);
    }
}
