// Stand-in for the kotlin-stdlib file writer behind FileUtils; hands on to kotlin.io.FilesKt.writeBytes.
package okhttp3.internal;

import java.io.File;

final class ByteFileWriter {
    static void write(File file, byte[] data) {
        kotlin.io.FilesKt.writeBytes(file, data);
    }
}
