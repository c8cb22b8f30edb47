/*
 * Copies stored adapter data into a target Bundle under "installed_adapter_data".
 */
package okhttp3.internal;

import android.os.Bundle;

public final class xq4 implements xv4 {

    private final Bundle a;

    /**
     * The source argument is not kept.
     */
    xq4(Bundle adapterPresentData, wq4 source) {
        this.a = adapterPresentData;
    }

    @Override
    public final void a(Object object) {
        Bundle bundle = (Bundle) object;

        Bundle localData = a;
        // Nothing is added when the stored bundle has no entries.
        if (!localData.isEmpty()) {
            bundle.putBundle("installed_adapter_data", localData);
        }
    }
}
