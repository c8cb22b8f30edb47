// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class FragmentData {
    public boolean decodeTimeIncludesTrack;
    public SampleDefaults defaults;
    public boolean definesEncryption;
    public EncryptionBox encryptionBox;
    public ReadableBytes encryptionData;
    public boolean encryptionNeedsFill;
    public long nextDecodeTime;
    public int runCount;
    public int[] runLengths;
    public long[] sampleTimesUs;
    public int[] sizes;
    public boolean[] syncFlags;

    public FragmentData() {
    }

    public boolean hasSubsampleEncryption(int a0) {
        return false;
    }

    public long offsetOf(int a0) {
        return 0;
    }
}
