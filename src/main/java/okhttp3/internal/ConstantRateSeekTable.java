/*
 * Maps playback time to byte offsets in a constant-bitrate stream, spreading the bytes after
 * dataStart evenly at averageBitrate bits per second. An input length of -1 means the length is
 * unknown. In that case the duration is a large negative sentinel, the table reports itself
 * unseekable, and every seek goes to dataStart at time 0.
 */
package okhttp3.internal;

public class ConstantRateSeekTable implements SeekTable {
    private final long dataSize;
    private final long dataStart;
    private final int bytesPerFrame;
    private final int averageBitrate;
    private final long dataLength;
    private final long durationUs;

    public ConstantRateSeekTable(long inputLength, long dataStart, int bitrate, int blockSize, boolean flag) {
        this.dataSize = inputLength;
        this.dataStart = dataStart;
        // A block size of -1 is treated as a frame of 1 byte, so seek offsets are then not rounded
        // to frames.
        this.bytesPerFrame = blockSize == -1 ? 1 : blockSize;
        this.averageBitrate = bitrate;
        if (inputLength == -1L) {
            this.dataLength = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataLength = inputLength - dataStart;
            this.durationUs = timeUsForBytes(inputLength, dataStart, bitrate);
        }

    }

    private static long timeUsForBytes(long bytePosition, long dataStart, int bitrate) {
        // Offsets before dataStart clamp to 0. For example, 16000 bytes past dataStart at 128000
        // bit/s gives 16000 * 8000000 / 128000 = 1,000,000 µs.
        return Math.max(0L, bytePosition - dataStart) * 8000000L / bitrate;
    }

    public final long timeUsForPosition(long position) {
        return timeUsForBytes(position, this.dataStart, this.averageBitrate);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        if (this.dataLength == -1L) {
            SeekPosition seekPoint1 = new SeekPosition(0L, this.dataStart);
            return new SeekPointPair(seekPoint1, seekPoint1);
        } else {
            // Rounds down to a frame boundary. For example, 128000 bit/s at 1,500,000 µs gives
            // 24000 bytes, and with 418-byte frames 24000 / 418 = 57 frames, so the result is 57 *
            // 418 = 23826.
            long byteDistanceFromFrameStart = (long)this.averageBitrate * timeUs / 8000000L / (long)this.bytesPerFrame * (long)this.bytesPerFrame;
            // Clamps the offset so it is at most the start of the last whole frame (dataLength -
            // bytesPerFrame) and at least 0.
            long approxByteLocation = Math.max(this.dataLength != -1L ? Math.min(byteDistanceFromFrameStart, this.dataLength - (long)this.bytesPerFrame) : byteDistanceFromFrameStart, 0L);
            long seekOffset = this.dataStart + approxByteLocation;
            long approxSeekTime = this.timeUsForPosition(seekOffset);
            SeekPosition seekPoint2 = new SeekPosition(approxSeekTime, seekOffset);
            // When the chosen point lies before the target and one more frame starts before the
            // end of input, the method returns that following frame as a second point, so the pair
            // brackets the target.
            if (this.dataLength != -1L && approxSeekTime < timeUs) {
                long nextOffset = seekOffset + (long)this.bytesPerFrame;
                if (nextOffset < this.dataSize) {
                    seekOffset += (long)this.bytesPerFrame;
                    approxSeekTime = this.timeUsForPosition(seekOffset);
                    SeekPosition seekPoint3 = new SeekPosition(approxSeekTime, seekOffset);
                    return new SeekPointPair(seekPoint2, seekPoint3);
                }
            }

            return new SeekPointPair(seekPoint2, seekPoint2);
        }
    }

    @Override
    public final boolean isSeekable() {
        return this.dataLength != -1L;
    }
}
