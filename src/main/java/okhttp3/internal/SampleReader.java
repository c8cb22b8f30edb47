/*
 * Walks the samples of one track and writes each sample's encryption signalling to a SampleSink.
 * Until started is set, time, offset, size and flags come from the TrackTable arrays at readIndex.
 * After that they come from FragmentData, and advance steps through runs using sampleIndex and
 * runIndex. setTrack, which the constructor also calls, sends the track format to the output and
 * resets every counter and the fragment state. writeSample writes a signal byte, the encryption
 * data and, when needed, subsample data, and returns the byte count.
 */
package okhttp3.internal;

/**
 * Reads samples from a single track.
 */
final class SampleReader {

  /**
   * Per-fragment values that are used once started is set. reset clears the run count, decode time
   * and encryption fields.
   */
  public final FragmentData metadata = new FragmentData();
  /**
   * Reused by writeSample to build subsample data that is rewritten or synthesized.
   */
  public final ReadableBytes sampleData = new ReadableBytes();
  /**
   * Holds the single signal byte.
   */
  private final ReadableBytes scratch = new ReadableBytes(1);
  /**
   * Wraps the default vector when the crypto info has no per-sample vector size.
   */
  private final ReadableBytes encryptionBuffer = new ReadableBytes();

  public final SampleSink output;
  /**
   * Index into the per-sample arrays. advance increments it on every call, whether or not the
   * reader has started.
   */
  public int readIndex;
  /**
   * Position within the current run, compared against runLengths[runIndex].
   */
  public int sampleIndex;
  public int segmentIndex;
  public int runIndex;

  public SampleDefaults defaults;
  public TrackTable track;

  /**
   * Selects between track and fragment data. reset clears it, and setStarted sets it.
   */
  private boolean started;

  public SampleReader(SampleSink output, TrackTable track, SampleDefaults defaults) {
    this.output = output;
    this.track = track;
    this.defaults = defaults;
    setTrack(track, defaults);
  }

  // Marks the reader as started; the flag argument is not consulted.
  static void setStarted(SampleReader reader, boolean value) {
    reader.started = true;
  }

  static boolean isStarted(SampleReader reader) {
    return reader.started;
  }

  public void setTrack(TrackTable track, SampleDefaults defaults) {
    this.track = track;
    this.defaults = defaults;
    output.setFormat(track.info.format);
    // Switching tracks always clears started and the counters, so reading begins again from the
    // new track's table.
    reset();
  }

  public void reset() {
    FragmentData metadata = this.metadata;
    metadata.runCount = 0;
    metadata.nextDecodeTime = 0L;
    metadata.decodeTimeIncludesTrack = false;
    metadata.definesEncryption = false;
    metadata.encryptionNeedsFill = false;
    metadata.encryptionBox = null;
    readIndex = 0;
    runIndex = 0;
    sampleIndex = 0;
    segmentIndex = 0;
    started = false;
  }

  /**
   * Returns true while the reader is still inside the current run. Before start it only moves
   * readIndex and returns false. After start with runLengths[0] = 3, successive calls raise
   * sampleIndex to 1 and 2 (returning true), then to 3, which ends the run: runIndex becomes 1,
   * sampleIndex becomes 0, and the call returns false.
   */
  public boolean advance() {
    readIndex++;
    if (!started) {
      return false;
    }
    sampleIndex++;
    if (sampleIndex == metadata.runLengths[runIndex]) {
      runIndex++;
      sampleIndex = 0;
      return false;
    }
    return true;
  }

  public long getTimeUs() {
    // Before start, values come from the track table by readIndex, after it from fragment data.
    return !started ? track.timesUs[readIndex] : metadata.sampleTimesUs[readIndex];
  }

  public long getOffset() {
    return !started ? track.offsets[readIndex] : metadata.offsetOf(readIndex);
  }

  public int getSize() {
    return !started ? track.sizes[readIndex] : metadata.sizes[readIndex];
  }

  public int getFlags() {
    // After start, the only flag taken from fragment data is the sync bit 1, read from syncFlags.
    int flags = !started ? track.flags[readIndex]
        : (metadata.syncFlags[readIndex] ? 1 : 0);
    // Samples with crypto data get the 0x40000000 bit.
    if (getCryptoInfo() != null) {
      flags |= 0x40000000;
    }
    return flags;
  }

  /**
   * Returns null before start. Otherwise the fragment's own encryption box takes priority, and
   * failing that the track's box for the fragment defaults' description index is used. A box that
   * is not marked encrypted also yields null.
   */
  public EncryptionBox getCryptoInfo() {
    if (!started) {
      return null;
    }

    FragmentData metadata = this.metadata;
    SampleDefaults fragmentDefaults = metadata.defaults;
    int i = com.google.android.gms.internal.ads.at.a;
    int index = fragmentDefaults.descriptionIndex;
    EncryptionBox cryptoInfo = metadata.encryptionBox;
    if (cryptoInfo == null) {
      cryptoInfo = track.info.encryptionFor(index);
    }
    return cryptoInfo == null || !cryptoInfo.isEncrypted ? null : cryptoInfo;
  }

  public int writeSample(int sampleStreamItem, int offset) {
    EncryptionBox cryptoInfo = getCryptoInfo();
    // Without active crypto info nothing is written and the method returns 0 bytes.
    if (cryptoInfo == null) {
      return 0;
    }

    ReadableBytes encryptionData;
    int encryptionDataSize;
    int vectorBlockSize = cryptoInfo.vectorSize;
    // A nonzero vector size means per-sample data taken from the fragment's encryptionData. Zero
    // means the constant default vector, which is wrapped in encryptionBuffer and written in full.
    if (vectorBlockSize != 0) {
      encryptionData = this.metadata.encryptionData;
      encryptionDataSize = vectorBlockSize;
    } else {
      byte[] encryptionKey = (byte[]) com.google.android.gms.internal.ads.at.c(cryptoInfo.defaultVector);
      encryptionBuffer.wrap(encryptionKey, encryptionKey.length);
      encryptionData = this.encryptionBuffer;
      encryptionDataSize = encryptionKey.length;
    }
    boolean subsampleEncryption = metadata.hasSubsampleEncryption(readIndex);
    // A nonzero offset forces subsample data even when the fragment has none, so that the offset
    // bytes can be described.
    boolean writeSubsampleEncryptionData = subsampleEncryption || offset != 0;

    // Write the signal byte, containing the subsample encryption flag.
    scratch.data()[0] = (byte) ((writeSubsampleEncryptionData ? 128 : 0)
        | encryptionDataSize);
    // Rewinding makes the write below send the byte just stored. For example, subsample data with
    // an 8-byte vector gives 128 | 8 = 136.
    scratch.setPosition(0);
    output.write(scratch, 1, 1);

    // Write the encryption data.
    output.write(encryptionData, encryptionDataSize, 1);

    // If we don't require to write any additional data, we're done.
    if (!writeSubsampleEncryptionData) {
      return 1 + encryptionDataSize;
    }

    if (subsampleEncryption) {
      ReadableBytes subsampleEncryptionData = this.metadata.encryptionData;
      // Reads the big-endian count and then steps back two bytes, so the whole block, count
      // included, is copied or written next.
      int subsampleCount = subsampleEncryptionData.readUnsignedShort();
      subsampleEncryptionData.skip(-2);
      // Two count bytes plus six per subsample, so 3 subsamples give 20 bytes.
      int subsampleDataLength = 2 + 6 * subsampleCount;
      // With an offset, the block is copied into sampleData and the first entry's 16-bit value in
      // bytes 2 and 3 grows by offset. For example, 16 with offset 5 becomes 21.
      if (offset != 0) {
        int clearDataLength = 2 + 6 * subsampleCount;
        sampleData.resize(clearDataLength);
        byte[] clearData = sampleData.data();
        subsampleEncryptionData.readBytes(clearData, 0, clearDataLength);
        int sampleDataLength = ((clearData[2] & 0xFF) << 8) | (clearData[3] & 0xFF);
        int adjustedSampleDataLength = sampleDataLength + offset;
        clearData[2] = (byte) ((adjustedSampleDataLength >> 8) & 0xFF);
        clearData[3] = (byte) (adjustedSampleDataLength & 0xFF);
        subsampleEncryptionData = sampleData;
      }
      // Writes from sampleData when the block was adjusted, otherwise straight from the fragment's
      // encryptionData.
      output.write(subsampleEncryptionData, subsampleDataLength, 1);
      return 1 + encryptionDataSize + subsampleDataLength;
    } else {
      // A single subsample: the offset as clear bytes, the rest of the sample encrypted.
      sampleData.resize(8);
      byte[] subsampleData = sampleData.data();
      // Subsample count 1, then a 16-bit clear length whose byte 2 is fixed at 0 and whose byte 3
      // holds offset, then sampleStreamItem as a big-endian 32-bit value.
      subsampleData[0] = 0;
      subsampleData[1] = 1;
      subsampleData[2] = 0;
      subsampleData[3] = (byte) offset;
      subsampleData[4] = (byte) ((sampleStreamItem >> 24) & 0xFF);
      subsampleData[5] = (byte) ((sampleStreamItem >> 16) & 0xFF);
      subsampleData[6] = (byte) ((sampleStreamItem >> 8) & 0xFF);
      subsampleData[7] = (byte) (sampleStreamItem & 0xFF);
      output.write(sampleData, 8, 1);
      // One signal byte plus the vector plus 8 subsample bytes, so an 8-byte vector gives 17.
      return 1 + encryptionDataSize + 8;
    }
  }

}
