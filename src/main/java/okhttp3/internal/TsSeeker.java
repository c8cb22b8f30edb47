/*
 * Finds a seek position in a transport stream. It loads up to 112800 bytes (600 packets of 188)
 * starting at the input's position via peekFully, then walks the packets by sync byte and reads
 * the PCR for the configured PID. Each PCR is converted by the TimeAdjuster and compared with the
 * target. The search returns a packet position, a tooLate or tooEarly result carrying a time and a
 * position, or NONE. reset rewraps the buffer with an empty length before the next search.
 */
package okhttp3.internal;

/** Seeks in TS streams by scanning packets for PCR timestamps. */
final class TsSeeker implements TimestampSearcher {

  /**
   * Marks that no PCR has been found yet. It is one above Long.MIN_VALUE.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int TS_PACKET_SIZE = 188;

  private final TimeAdjuster timestampAdjuster;
  private final int pcrPid;
  private final ReadableBytes buffer;

  public TsSeeker(int pcrPid, TimeAdjuster timestampAdjuster, int totalDurationUs) {
    this.pcrPid = pcrPid;
    this.timestampAdjuster = timestampAdjuster;
    buffer = new ReadableBytes();
  }

  @Override
  public void reset() {
    byte[] empty = com.google.android.gms.internal.ads.at.f;
    int length = empty.length;
    buffer.wrap(empty, 0);
  }

  @Override
  public SearchResult search(SeekInput input, long targetTimestampUs) {
    long inputPosition = input.getPosition();
    // Never extends past the input's end. For example, with 50000 bytes left the window is 50000
    // bytes.
    int bytesToSearch = (int) Math.min(112800, input.getLength() - inputPosition);
    buffer.resize(bytesToSearch);
    byte[] outputBuffer = buffer.data();
    PeekableInput inputOnDemand = (PeekableInput) input;
    inputOnDemand.peekFully(outputBuffer, 0, bytesToSearch, false);
    ReadableBytes outputBuffer2 = buffer;
    int limit = outputBuffer2.limit();
    int startOfPacketMinusOne = -1;
    int startOfLastPacket = -1;
    long endOfFirstPcrPacketPostSeekPositionUs = TIME_UNSET;
    int startOfPacket;
    // The loop continues only while a full packet's worth of bytes remains from the current
    // position.
    while (outputBuffer2.remaining() >= TS_PACKET_SIZE) {
      startOfPacket = PacketScanner.findSyncByte(outputBuffer2.data(), outputBuffer2.position(), limit);
      int endOfPacket = startOfPacket + TS_PACKET_SIZE;
      if (endOfPacket > limit) {
        // No complete packet left.
        break;
      }
      long pcrValue = PacketScanner.readPcr(outputBuffer2, startOfPacket, pcrPid);
      if (pcrValue != TIME_UNSET) {
        long pcrTimeUs = timestampAdjuster.adjust(pcrValue);
        // Example with a target of 1,000,000 us: a first PCR at 1,050,000 gives tooLate. A PCR at
        // 950,000 lies within 100,000 us below the target, so its packet is returned. A PCR at
        // 800,000 is remembered and the scan continues.
        if (pcrTimeUs > targetTimestampUs) {
          if (endOfFirstPcrPacketPostSeekPositionUs == TIME_UNSET) {
            // The first PCR after the seeking point is past the target.
            return SearchResult.tooLate(pcrTimeUs, inputPosition);
          } else {
            // A later PCR overshoots the target, so the last packet whose PCR was below the target
            // is chosen.
            return SearchResult.atPosition(inputPosition + startOfLastPacket);
          }
        } else if (100000 + pcrTimeUs > targetTimestampUs) {
          return SearchResult.atPosition(inputPosition + startOfPacket);
        }
        startOfLastPacket = startOfPacket;
        endOfFirstPcrPacketPostSeekPositionUs = pcrTimeUs;
      }
      outputBuffer2.setPosition(endOfPacket);
      startOfPacketMinusOne = endOfPacket;
    }
    // Every PCR seen was more than 100,000 us early. The result reports the last one's time and
    // the end of the last scanned packet.
    if (endOfFirstPcrPacketPostSeekPositionUs != TIME_UNSET) {
      return SearchResult.tooEarly(endOfFirstPcrPacketPostSeekPositionUs, inputPosition + startOfPacketMinusOne);
    }
    // No PCR for the PID was found in the window.
    return SearchResult.NONE;
  }

}
