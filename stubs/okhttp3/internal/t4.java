// Stand-in for Okio's BufferedSink (obfuscated name t4); hands on to okio.BufferedSink.
package okhttp3.internal;

import java.io.IOException;

public class t4 {

    private final okio.BufferedSink sink;

    t4(okio.BufferedSink sink) {
        this.sink = sink;
    }

    /** writeAll(source) */
    public long R(okio.Source source) throws IOException {
        return sink.writeAll(source);
    }

    public void flush() throws IOException {
        sink.flush();
    }

    public void close() throws IOException {
        sink.close();
    }
}
