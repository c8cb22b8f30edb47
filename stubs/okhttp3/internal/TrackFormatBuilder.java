// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class TrackFormatBuilder {
    public TrackFormatBuilder() {
    }

    public TrackFormat build() {
        return null;
    }

    public void setChannelCount(int a0) {
    }

    public void setId(String a0) {
    }

    public void setLanguage(String a0) {
    }

    public void setMimeType(Object a0) {
    }

    public void setSampleRate(int a0) {
    }
}
