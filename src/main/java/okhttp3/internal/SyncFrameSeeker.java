/*
 * One seek step that scans the input for frames starting with a 16-bit sync word and places a
 * target value between two consecutive frames. getSeekPoints finds the frame at the current
 * position and skips at least the minimum frame size. It then finds the next frame and compares
 * both values with the target. Each value is what FrameHeaderReader.check leaves in buffer, or
 * source.totalSamples once the tail is reached. The result is found, underestimated or
 * overestimated.
 */
package okhttp3.internal;

final class SyncFrameSeeker implements TimestampSeeker {
    private final StreamMetadata source;
    private final int syncWord;
    private final LongHolder buffer;

    SyncFrameSeeker(StreamMetadata flacStreamMetadata, int offset, SeekContext oggSeeker) {
        this.source = flacStreamMetadata;
        this.syncWord = offset;
        this.buffer = new LongHolder();
    }

    private final long searchSyncPosition(InputReader input) {
        // Scanning stops 6 bytes before the end of the input.
        while (input.getPeekPosition() < input.getLength() + -6) {
            long initialPosition = input.getPeekPosition();
            byte[] frameStart = new byte[2];
            ((DefaultInputReader) input).peekFully(frameStart, 0, 2, false);
            // The first two bytes, big-endian, have to match the sync word
            if (((frameStart[0] & 255) << 8 | frameStart[1] & 255) != syncWord) {
                // Rewinding and advancing by (initialPosition - position) puts the peek back on
                // the candidate byte. For example, position 100 and candidate 130 give an advance
                // of 30, and the +1 below then moves on to 131.
                input.resetPeekPosition();
                DefaultInputReader peekReader = (DefaultInputReader) input;
                peekReader.advancePeekPosition((int) (initialPosition - input.getPosition()), false);
            } else {
                ParsableBytes frameStartMarker = new ParsableBytes(16);
                System.arraycopy(frameStart, 0, frameStartMarker.getData(), 0, 2);
                frameStartMarker.setLimit(com.google.android.gms.internal.ads.yb0.a(input, frameStartMarker.getData(), 2, 14));
                // The peek is restored to the candidate start before the header check. When the
                // check passes, break skips the +1, so the peek position is left exactly on the
                // frame start.
                input.resetPeekPosition();
                DefaultInputReader peekReader2 = (DefaultInputReader) input;
                peekReader2.advancePeekPosition((int) (initialPosition - input.getPosition()), false);
                if (FrameHeaderReader.check(frameStartMarker, source, syncWord, buffer)) {
                    break;
                }
            }
            ((DefaultInputReader) input).advancePeekPosition(1, false);
        }
        // On reaching the tail, the peek is moved to the end of the input and totalSamples stands
        // in for the frame value.
        if (input.getPeekPosition() >= input.getLength() + -6) {
            ((DefaultInputReader) input).advancePeekPosition((int) (input.getLength() - input.getPeekPosition()), false);
            return source.totalSamples;
        }
        return buffer.value;
    }

    @Override
    public final SearchResult getSeekPoints(InputReader inputReader, long position) {
        // The read position before any searching is kept as the lower bound for an overestimate.
        long initialPosition = inputReader.getPosition();
        long nearestIndexedPosition = searchSyncPosition(inputReader);
        long nearestSearchedPosition = inputReader.getPeekPosition();
        ((DefaultInputReader) inputReader).advancePeekPosition(Math.max(6, source.minFrameSize), false);
        long nextIndexedPosition = searchSyncPosition(inputReader);
        long nextSearchedPosition = inputReader.getPeekPosition();
        // Example: nearest 4096 and next 8192. A target of 5000 is found at the first frame's byte
        // offset, 9000 is underestimated from the second frame, and 1000 is overestimated with
        // initialPosition.
        if (nearestIndexedPosition <= position && nextIndexedPosition > position) {
            return SearchResult.targetFound(nearestSearchedPosition);
        }
        return nextIndexedPosition <= position
                ? SearchResult.underestimated(nextIndexedPosition, nextSearchedPosition)
                : SearchResult.overestimated(nearestIndexedPosition, initialPosition);
    }

    @Override
    public final void release() {
    }
}
