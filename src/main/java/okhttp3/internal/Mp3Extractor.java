/*
 * Sniffs and reads a stream of sync frames. m skips any number of leading ID3 tags. It then tries
 * up to MAX_INDEX_SIZE byte offsets, looking for four sync frames in a row, each found by using
 * the size from the header before it. Once the stream is accepted, d passes the output to
 * payloadReader. b copies raw chunks of up to MAX_SYNC_FRAME_PAYLOAD_SIZE bytes into scratch and
 * hands them to payloadReader without splitting frames itself. c prepares for a seek.
 */
package okhttp3.internal;

/**
 * Extractor for streams made of sync frames that start with the sync words 0xAC40 or 0xAC41.
 */
public final class Mp3Extractor implements jc6 {

    /**
     * Maximum number of bytes searched for a sync word while sniffing.
     */
    private static final int MAX_INDEX_SIZE = 8192;
    /**
     * Number of bytes read from the input at a time.
     */
    private static final int MAX_SYNC_FRAME_PAYLOAD_SIZE = 16384;

    public static final pc6 FACTORY = vz1.b;

    /**
     * Sized with 4 * 4096 = 16384, the same as MAX_SYNC_FRAME_PAYLOAD_SIZE, which is the most b
     * requests per read.
     */
    private final d25 scratch;

    private final xz1 payloadReader;
    /**
     * False after construction and after each c, until the next b passes data on.
     */
    private boolean hasInitialized;
    public Mp3Extractor() {
        payloadReader = new xz1(null);
        scratch = new d25(4 * 4096);
    }

    @Override
    public void c(long position, long timeUs) {
        // Clearing the flag makes the next b call payloadReader.c again before any data; position
        // and timeUs are not used.
        hasInitialized = false;
        payloadReader.k();
    }

    @Override
    public void d(mc6 output) {
        payloadReader.b(output, new i12(Integer.MIN_VALUE, 0, 1));
        output.M();
        output.f(new od6(-9223372036854775807L, 0L));
    }

    @Override
    public int b(kc6 input, md6 seekPosition)  {
        int bytesRead = input.b(scratch.h(), 0, MAX_SYNC_FRAME_PAYLOAD_SIZE);
        // A -1 from the input is returned unchanged, with scratch and payloadReader left
        // untouched; any other count returns 0.
        if (bytesRead == -1) {
            return -1;
        }
        scratch.f(0);
        scratch.e(bytesRead);
        if (!hasInitialized) {
            // Signal the start of a packet once, before the first data is passed on.
            payloadReader.c(0, 4);
            hasInitialized = true;
        }
        payloadReader.a(scratch);
        return 0;
    }

    @Override
    public boolean m(kc6 input)  {
        /*
         * Skip any ID3 headers.
         */
        d25 scratch = new d25(ID3_HEADER_LENGTH);
        // Offset just past every ID3 tag seen so far; the sync scan starts here.
        int startPosition = 0;
        while (true) {
            ec6 peekInput = (ec6) input;
            peekInput.g(scratch.h(), 0, ID3_HEADER_LENGTH, false);
            scratch.f(0);
            // A match with ID3_TAG skips that tag below and loops to check for another; any other
            // value starts the sync scan at startPosition.
            if (scratch.u() != ID3_TAG) {
                input.n();
                peekInput.l(startPosition, false);
                int position = startPosition;
                /*
                 * Look for four consecutive sync frames.
                 */
                while (true) {
                    // Reset whenever the scan moves on by a byte, so frames matched at an earlier
                    // offset never count toward a later one.
                    int validFramesCount = 0;
                    while (true) {
                        int headerSize = 7;
                        peekInput.g(scratch.h(), 0, 7, false);
                        scratch.f(0);
                        int syncWord = scratch.w();
                        // 44096 and 44097 are the two hex sync words named in the class comment.
                        if (syncWord != 44096 && syncWord != 44097) {
                            input.n();
                            position++;
                            // Offsets from startPosition through startPosition + 8191 are tried.
                            // When position reaches startPosition + 8192, sniffing fails.
                            if (position - startPosition < MAX_INDEX_SIZE) {
                                peekInput.l(position, false);
                                break;
                            }
                            return false;
                        }
                        // Counted before the size is read, so the fourth matching header accepts
                        // the stream without its frame size being examined.
                        if (++validFramesCount >= 4) {
                            return true;
                        }
                        byte[] header = scratch.h();
                        int reserved = lb6.b;
                        int frameSize;
                        if (header.length < 7) {
                            frameSize = -1;
                        } else {
                            // The payload size is taken from bytes 2 and 3, big-endian. The value
                            // 65535 there means the size is in bytes 4 to 6 instead, and the
                            // header is then 7 bytes rather than 4.
                            int payloadSize = (header[2] & 0xff) << 8 | header[3] & 0xff;
                            if (payloadSize == 65535) {
                                // Example: bytes 4 to 6 of 0x00, 0x02, 0x00 give 512, so the frame
                                // is 512 + 7 = 519 bytes, or 521 with 44097.
                                payloadSize = (header[4] & 0xff) << 16 | (header[5] & 0xff) << 8 | header[6] & 0xff;
                            } else {
                                headerSize = 4;
                            }
                            // The second sync word adds 2 to the header size; a payload of 100
                            // gives 104 bytes with 44096 and 106 with 44097.
                            if (syncWord == 44097) {
                                headerSize += 2;
                            }
                            frameSize = payloadSize + headerSize;
                        }
                        if (frameSize == -1) {
                            return false;
                        }
                        // Seven header bytes have already been peeked, so only the rest of the
                        // frame is passed to l; a 104-byte frame gives 97.
                        frameSize -= 7;
                        peekInput.l(frameSize, false);
                    }
                }
            }
            scratch.g(3);
            // The value read as framesLength is added, together with ID3_HEADER_LENGTH, to
            // startPosition. A length of 1000 after one tag puts startPosition at 1010.
            int framesLength = scratch.r();
            startPosition += framesLength + ID3_HEADER_LENGTH;
            // Only the tag body length is passed, because the 10 header bytes were already peeked;
            // this leaves the peek at the next possible tag.
            peekInput.l(framesLength, false);
        }
    }

    /**
     * The size of an ID3 header.
     */
    private static final int ID3_HEADER_LENGTH = 10;
    /**
     * The first three bytes of a well-formed ID3 tag.
     */
    private static final int ID3_TAG = (0x49 << 16) | (0x44 << 8) | 0x33;
}
