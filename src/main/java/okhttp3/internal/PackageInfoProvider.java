/*
 * Supplies a new hu4 on each z call, pairing application info and package info from its two
 * suppliers.
 */
package okhttp3.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class PackageInfoProvider implements rn5 {
    private final go5<ApplicationInfo> applicationInfoSupplier;
    private final go5<PackageInfo> packageInfoSupplier;

    public PackageInfoProvider(go5<ApplicationInfo> applicationInfoSupplier, go5<PackageInfo> packageInfoSupplier) {
        this.applicationInfoSupplier = applicationInfoSupplier;
        this.packageInfoSupplier = packageInfoSupplier;
    }

    @Override
    public final Object z() {
        // The application info supplier must be an nd4, as it is called through that type; another
        // go5 throws ClassCastException.
        ApplicationInfo applicationInfo = ((nd4) applicationInfoSupplier).z();
        return new hu4(applicationInfo, packageInfoSupplier.z());
    }
}
