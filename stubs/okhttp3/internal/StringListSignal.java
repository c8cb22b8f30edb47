// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class StringListSignal implements Signal<android.os.Bundle> {
    public StringListSignal(java.util.ArrayList<String> a0) {
    }

    public void apply(Object a0) {
    }
}
