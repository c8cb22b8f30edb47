/*
 * Box of type "eof " with no content; the constructor argument is ignored and reading consumes
 * nothing.
 */
package okhttp3.internal;

import java.nio.ByteBuffer;

final class EofMarker extends ParsedBox {
    EofMarker(String str) {
        super("eof ");
    }

    @Override
    protected final void readContent(ByteBuffer byteBuffer) {
    }
}
