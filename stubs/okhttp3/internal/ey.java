// Stand-in for Okio's Okio class (obfuscated name ey); hands on to okio.Okio.
package okhttp3.internal;

import java.io.File;
import java.io.FileNotFoundException;

public final class ey {

    private ey() {
    }

    /** sink(file) */
    public static okio.Sink d(File file) throws FileNotFoundException {
        return okio.Okio.sink(file);
    }

    /** buffer(sink) */
    public static t4 a(okio.Sink sink) {
        return new t4(okio.Okio.buffer(sink));
    }
}
