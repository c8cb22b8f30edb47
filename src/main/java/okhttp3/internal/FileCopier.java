/*
 * Copies everything readable from a channel into a FileChannel, flushes the file's content to
 * storage, and closes both channels whether the copy succeeds or throws. Devices at API 23 or
 * lower copy through streams with a buffer; newer ones use FileChannel.transferFrom.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class FileCopier {
    @SuppressLint({"LambdaLast"})
    public static void copyChannel(ReadableByteChannel readableByteChannel, FileChannel fileChannel) throws IOException {
        try {
            // On API 23 and below the copy goes through blocking streams in 4096-byte chunks.
            if (Build.VERSION.SDK_INT <= 23) {
                InputStream newInputStream = Channels.newInputStream(readableByteChannel);
                OutputStream newOutputStream = Channels.newOutputStream(fileChannel);
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = newInputStream.read(bArr);
                    // read returns -1 at end of stream, which ends the loop; each positive count
                    // is written exactly as read.
                    if (read > 0) {
                        newOutputStream.write(bArr, 0, read);
                    } else {
                        // force(false) flushes file content but not metadata before returning.
                        fileChannel.force(false);
                        return;
                    }
                }
            } else {
                // Writes from file position 0 with count Long.MAX_VALUE, so the whole source is
                // taken; the copy overwrites from the start of the file.
                fileChannel.transferFrom(readableByteChannel, 0, Long.MAX_VALUE);
                fileChannel.force(false);
                return;
            }
        } finally {
            // Runs on success and on exception, so the caller never closes either channel itself.
            readableByteChannel.close();
            fileChannel.close();
        }
    }
}
