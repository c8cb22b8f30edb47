// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class TrackTable {
    public int[] flags;
    public TrackTable.Info info;
    public long[] offsets;
    public int[] sizes;
    public long[] timesUs;
    public static class Info {
        public Object format;

        public EncryptionBox encryptionFor(int a0) {
            return null;
        }
    }
}
