/*
 * Static helper that hands the whole byte array for the file to ByteFileWriter.write and passes
 * its checked exceptions through unchanged.
 */
package okhttp3.internal;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public final class FileUtils extends ReservedBase {
    public static void writeBytes(File file, byte[] data) throws IOException, IllegalAccessException, InvocationTargetException {
        ByteFileWriter.write(file, data);
    }
}
