/*
 * Caps the bytes that can be read or skipped after mark at mark's readLimit, with
 * Integer.MIN_VALUE meaning no cap, and reset removes the cap. Each read, skip and available call
 * sizes its request through clampToLimit and subtracts what was actually consumed. Once the cap
 * reaches 0, reads return -1 and skip returns 0.
 */
package okhttp3.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountLimitedInputStream extends FilterInputStream{

	private int limit = Integer.MIN_VALUE;

	public CountLimitedInputStream(InputStream stream) {
		super(stream);
	}

	@Override
	public synchronized void mark(int readLimit) {
		super.mark(readLimit);
		limit = readLimit;
	}

	@Override
	public synchronized void reset() throws IOException {
		super.reset();
		limit = Integer.MIN_VALUE;
	}

	@Override
	public int available() throws IOException {
		return limit == Integer.MIN_VALUE
				? super.available()
				: Math.min(limit, super.available());
	}

	@Override
	public int read() throws IOException {
		if (clampToLimit(1) == -1) {
			return -1;
		}
		int result = super.read();
		consumeLimit(1);
		return result;
	}

	@Override
	public long skip(long byteCount) throws IOException {
		long toSkip = clampToLimit(byteCount);
		if (toSkip == -1) {
			return 0;
		}
		final long skipped = super.skip(toSkip);
		consumeLimit(skipped);
		return skipped;
	}

	@Override
	public int read(byte[] byteBuffer, int byteOffset, int byteCount) throws IOException {
		// Example: after mark(4), a request for 10 bytes asks for only 4; if all 4 arrive the cap
		// drops to 0 and the next read returns -1.
		byteCount = (int) clampToLimit(byteCount);
		if (byteCount == -1) {
			return -1;
		}
		final int read = super.read(byteBuffer, byteOffset, byteCount);
		consumeLimit(read);
		return read;
	}


	private long clampToLimit(long byteCount) {
		if (limit == 0) {
			return -1;
		}
		if (limit != Integer.MIN_VALUE) {
			if (byteCount > limit) {
				return limit;
			}
		}
		return byteCount;
	}

	private void consumeLimit(long bytes) {
		// An end-of-stream result of -1 consumes nothing from the cap.
		if (limit != Integer.MIN_VALUE && bytes != -1) {
			limit = (int) (limit - bytes);
		}
	}

}
