/*
 * Splits a byte stream into frames that begin with a two-byte sync word and a 128-byte header, and
 * passes each frame to a SampleOutput. consume runs a three-state machine held in fields, so a
 * sync word, header or frame may be split over any number of calls. State 0 scans for the sync
 * word, state 1 fills the header and parses it into the track format and frame size, and state 2
 * copies the rest of the frame and stamps its time. createTracks must run before consume because
 * it sets output, seek sets the time of the next frame, and reset returns the reader to the sync
 * search.
 */
package okhttp3.internal;

public final class AudioStreamReader implements StreamReader {
    private String trackId;
    private SampleOutput output;
    /**
     * Counts the bytes handled so far of the current header (state 1) or of the whole frame
     * including its header (state 2).
     */
    private int bytesWritten;
    /**
     * True when the last byte scanned in state 0 was the first sync byte, so a sync word split
     * across two consume calls is still found.
     */
    private boolean sawFirstByte;
    private long frameDurationUs;
    private TrackFormat format;
    /**
     * Total frame length taken from the parsed header; it includes the 128 header bytes, because
     * bytesWritten is still 128 on entering state 2.
     */
    private int frameSize;
    private final BitReader bitReader = new BitReader(new byte[128], 128);
    private final ByteReader headerScratch = new ByteReader(bitReader.data);
    private int state = 0;
    /**
     * The value -9223372036854775807L means no time is known; while it holds, frames are written
     * but get no sample metadata.
     */
    private long timeUs = -9223372036854775807L;
    private final String language;

    public AudioStreamReader(String language) {
        this.language = language;
    }

    @Override
    public final void createTracks(SampleOutputFactory outputFactory, TrackIdGenerator idGenerator) {
        // A new id is generated first, so the format id and track id read next belong to it.
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        this.output = outputFactory.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public final void seek(long timeUs, int flags) {
        // The no-time sentinel is ignored, so the current time stays; seek leaves the parse state
        // alone, while reset clears it.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public final void reset() {
        // format and trackId survive reset, so the next parsed header rebuilds the format only
        // under the test in consume.
        this.state = 0;
        this.bytesWritten = 0;
        this.sawFirstByte = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ByteReader data) {
        int min;
        com.google.android.gms.internal.ads.jn.b(this.output);
        while (data.bytesLeft() > 0) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    // Copies the remaining sample data of the current frame.
                    min = Math.min(data.bytesLeft(), this.frameSize - this.bytesWritten);
                    // With frameSize 1024, the 128 header bytes already count, so up to 896 more
                    // bytes are copied here, possibly over several calls.
                    SampleOutputs.writeSampleData(this.output, data, min);
                    int i2 = this.bytesWritten + min;
                    this.bytesWritten = i2;
                    // Only a complete frame gets metadata, and timeUs then moves on by one frame
                    // so the next frame's time follows from it.
                    if (i2 == this.frameSize) {
                        if (this.timeUs != -9223372036854775807L) {
                            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                } else {
                    // Collects the 128-byte frame header.
                    byte[] header = this.headerScratch.getData();
                    // Copying resumes at bytesWritten, which is 2 after the sync search because
                    // the two sync bytes already sit at the start of the buffer.
                    min = Math.min(data.bytesLeft(), 128 - this.bytesWritten);
                    data.readBytes(header, this.bytesWritten, min);
                    int i3 = this.bytesWritten + min;
                    this.bytesWritten = i3;
                    if (i3 == 128) {
                        // The bit reader is rewound so parsing starts at the first header byte.
                        this.bitReader.setPosition(0);
                        SyncFrameInfo frameInfo = SyncFrameParser.parse(this.bitReader);
                        TrackFormat currentFormat = this.format;
                        // A new format is built and sent when none exists yet, when the parsed
                        // channel count or sample rate differs, or when the mime-type test is
                        // false; otherwise the output keeps the old format.
                        if (currentFormat == null || frameInfo.channelCount != currentFormat.channelCount || frameInfo.sampleRate != currentFormat.sampleRate || !com.google.android.gms.internal.ads.at.p(frameInfo.mimeType, currentFormat.mimeType)) {
                            TrackFormatBuilder builder = new TrackFormatBuilder();
                            builder.setId(this.trackId);
                            builder.setMimeType(frameInfo.mimeType);
                            builder.setChannelCount(frameInfo.channelCount);
                            builder.setSampleRate(frameInfo.sampleRate);
                            builder.setLanguage(this.language);
                            TrackFormat newFormat = builder.build();
                            this.format = newFormat;
                            this.output.setFormat(newFormat);
                        }
                        this.frameSize = frameInfo.frameSize;
                        // Duration in microseconds is samples times one million over the sample
                        // rate, e.g. 1536 samples at 48000 Hz gives 32000. format is non-null here
                        // because the branch above sets it when it was null, and a zero sample
                        // rate would throw.
                        this.frameDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.sampleRate;
                        // The header is written as the start of the frame's sample data, so the
                        // position is reset to read all 128 bytes from the beginning.
                        this.headerScratch.setPosition(0);
                        SampleOutputs.writeSampleData(this.output, this.headerScratch, 128);
                        this.state = 2;
                    }
                }
            } else {
                // Looks for the sync word 0x0B 0x77.
                while (true) {
                    if (data.bytesLeft() <= 0) {
                        break;
                    }
                    // Example: for bytes 0x0B 0x0B 0x77, the first sets sawFirstByte, the second
                    // is not 0x77 but is 0x0B so the flag stays set, and 0x77 then completes the
                    // sync word.
                    if (!this.sawFirstByte) {
                        this.sawFirstByte = data.readUnsignedByte() == 11;
                    } else {
                        int value = data.readUnsignedByte();
                        if (value == 119) {
                            this.sawFirstByte = false;
                            this.state = 1;
                            // The consumed sync bytes are put back at the head of the header, so
                            // both the parser and the output see the full frame.
                            this.headerScratch.getData()[0] = 11;
                            this.headerScratch.getData()[1] = 119;
                            this.bytesWritten = 2;
                            // Breaking out returns to the outer loop, which carries on in state 1
                            // with the bytes that are left.
                            break;
                        }
                        this.sawFirstByte = value == 11;
                    }
                }
            }
        }
    }

    /**
     * Nothing is flushed at the end of a packet; a partial frame waits in the fields for the next
     * consume call.
     */
    @Override
    public final void packetFinished() {
    }
}
