package okhttp3.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Serves byte ranges of one buffer to message digests.
 */
final class DigestBufferWrapper implements DigestSource {
    private final ByteBuffer buffer;

    public DigestBufferWrapper(ByteBuffer buffer) {
        // Slicing makes offsets relative to the buffer's position at construction, and the
        // caller's later position changes have no effect here.
        this.buffer = buffer.slice();
    }

    @Override
    public final void feedDigests(MessageDigest[] algorithms, long firstItem, int chunkCount) {
        ByteBuffer slice;
        // position and limit are shared mutable state, so they are set under the lock. The limit
        // goes first, so a start past the previous range's end is not refused. The slice taken
        // here is independent, so digesting happens outside the lock.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).limit(((int) firstItem) + chunkCount);
            ((Buffer) this.buffer).position((int) firstItem);
            slice = this.buffer.slice();
        }
        int length = algorithms.length;
        for (int i = 0; i < length; i++) {
            MessageDigest messageDigest = algorithms[i];
            ((Buffer) slice).position(0);
            messageDigest.update(slice);
        }
    }

    @Override
    public final long size() {
        return this.buffer.capacity();
    }
}
