/*
 * Immutable holder for an input stream, three boolean flags and a long value, built only through
 * of(). The getters return the stored values as they are. What the flags and the long mean is
 * decided by callers.
 */
package okhttp3.internal;

import java.io.InputStream;

public final class StreamWrapper {

    private final InputStream stream;
    private final boolean flagB;
    private final boolean flagC;
    private final long longValue;
    private final boolean flagE;

    private StreamWrapper(InputStream stream, boolean flagB, boolean flagC, long longValue, boolean flagE) {
        this.stream = stream;
        this.flagB = flagB;
        this.flagC = flagC;
        this.longValue = longValue;
        this.flagE = flagE;
    }

    public static StreamWrapper of(InputStream stream, boolean flagB, boolean flagC, long longValue, boolean flagE) {
        return new StreamWrapper(stream, flagB, flagC, longValue, flagE);
    }

    public long getLongValue() {
        return longValue;
    }

    public InputStream getStream() {
        return stream;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagE() {
        return flagE;
    }

    public boolean isFlagC() {
        return flagC;
    }
}
