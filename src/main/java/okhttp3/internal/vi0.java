package okhttp3.internal;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A destination for bytes that can be flushed and closed.
 */
public interface vi0 extends Closeable, Flushable {
    void z0(r4 source, long byteCount);

    /**
     * Pushes all buffered bytes to their final destination.
     */
    @Override
    void flush();

    /**
     * Redeclared without IOException, so implementations cannot throw checked exceptions here.
     */
    @Override
    void close();

    wn0 D();

}
