// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ListenerRegistry {
    public ListenerRegistry() {
    }

    public void addCustomFormat(String a0, CustomFormatLoadedListener a1, CustomClickListener a2) {
    }

    public ListenerBundle build() {
        return null;
    }

    public void setCommitListener(CommitListener a0) {
    }

    public void setErrorListener(RemoteErrorListener a0) {
    }

    public void setImageAdListener(ImageAdLoadedListener a0) {
    }

    public void setNativeAdListener(NativeAdLoadedListener a0) {
    }

    public void setUnifiedAdListener(UnifiedAdListener a0) {
    }
}
