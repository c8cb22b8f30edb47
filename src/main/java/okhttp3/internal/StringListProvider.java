/*
 * Produces a signal that carries the configured strings copied into a list; the signal is passed
 * to rz.i to make the future result.
 */
package okhttp3.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.rz;

import java.util.ArrayList;
import java.util.Set;

final class StringListProvider implements SignalSource<Signal<Bundle>> {
    private final Set<String> values;
    StringListProvider(Set<String> values) {

        this.values = values;
    }

    @Override
    public final FutureResult<Signal<Bundle>> produce() {
        // The copy follows the set's iteration order, so the list order depends on the Set
        // implementation passed in.
        ArrayList<String> vals = new ArrayList<>();
        for (String val : values) {
            vals.add((val));
        }

        return rz.i(new StringListSignal(vals));
    }
}
