/*
 * Computes a CRC32 over a zip file's central directory: findEndOfCentralDirectory scans backward
 * for the end record to get the directory's offset and size, computeCrc hashes exactly that byte
 * range, and computeFileCrc opens the file, runs both in that order and closes it.
 */
package okhttp3.internal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipUtils {
    static class EndOfCentralDirectory {
        /**
         * Start of the central directory from the file's beginning and its length in bytes, both
         * read as unsigned 32-bit values.
         */
        long offset;
        long size;
    }

    static long computeCrc(RandomAccessFile randomAccessFile, EndOfCentralDirectory endOfCentralDirectory) throws IOException {
        CRC32 crc32 = new CRC32();
        long remaining = endOfCentralDirectory.size;
        randomAccessFile.seek(endOfCentralDirectory.offset);
        // Reads at most 16384 bytes at a time until size bytes are hashed or the file ends; e.g.
        // size 40000 reads 16384, 16384, then 7232, and size 0 returns 0.
        int firstChunk = (int) Math.min(16384, remaining);
        byte[] buffer = new byte[16384];
        int read = randomAccessFile.read(buffer, 0, firstChunk);
        while (read != -1) {
            crc32.update(buffer, 0, read);
            long readCount = read;
            long left = remaining - readCount;
            if (left == 0) {
                break;
            }
            read = randomAccessFile.read(buffer, 0, (int) Math.min(16384L, left));
            remaining = left;
        }
        return crc32.getValue();
    }

    static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        // 22 bytes is the smallest end record, so the scan starts there and steps back one byte at
        // a time for up to 65536 more bytes to pass a trailing comment.
        long position = randomAccessFile.length() - 22;
        if (position < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        long minPosition = position - 65536;
        if (minPosition < 0) {
            minPosition = 0;
        }
        // End of central directory signature, stored little-endian in the file
        int signature = Integer.reverseBytes(101010256);
        do {
            randomAccessFile.seek(position);
            if (randomAccessFile.readInt() == signature) {
                EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
                // Skips the four 2-byte disk and entry-count fields between the signature and the
                // directory size.
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                // Zip fields are little-endian while readInt is big-endian, hence reverseBytes;
                // the mask keeps values above 2^31 positive.
                endOfCentralDirectory.size = ((long) Integer.reverseBytes(randomAccessFile.readInt())) & 4294967295L;
                endOfCentralDirectory.offset = ((long) Integer.reverseBytes(randomAccessFile.readInt())) & 4294967295L;
                return endOfCentralDirectory;
            }
            position--;
        } while (position >= minPosition);
        throw new ZipException("End Of Central Directory signature not found");
    }

    static long computeFileCrc(File file) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                EndOfCentralDirectory directory = findEndOfCentralDirectory(randomAccessFile);
                return computeCrc(randomAccessFile, directory);
            } finally {
                randomAccessFile.close();
            }
        } catch (Throwable thrown) {
            // Any failure, including IOException or ZipException, reaches the caller unchanged.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
