/*
 * Nests the stored memory-info bundle under android_mem_info inside the target bundle's device
 * bundle. That device bundle comes from BundleUtils.getOrCreateBundle and is written back under
 * device.
 */
package okhttp3.internal;

import android.os.Bundle;

public final class MemInfoBundleAppender implements BundleFiller {
    public final Bundle memInfo;

    public MemInfoBundleAppender(Bundle bundle) {
        this.memInfo = bundle;
    }

    @Override
    public final void fill(Object obj) {
        Bundle b = (Bundle)obj;
        Bundle deviceBundle = BundleUtils.getOrCreateBundle(b, "device");
        deviceBundle.putBundle("android_mem_info", memInfo);
        b.putBundle("device", deviceBundle);
    }
}
