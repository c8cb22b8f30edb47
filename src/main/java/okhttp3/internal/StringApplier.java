/*
 * Holds one string and, on apply, passes it to the target's B method.
 */
package okhttp3.internal;

public final class StringApplier implements AdClientAction {
    public final String value;

    public StringApplier(String str) {
        this.value = str;
    }

    @Override
    public final void apply(com.google.android.gms.internal.ads.e6 target) {
        target.B(this.value);
    }
}
