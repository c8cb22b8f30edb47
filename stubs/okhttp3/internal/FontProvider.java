// Stand-in for the androidx.core font-request piece: the font-provider query; hands on to the framework FontsContract.
package okhttp3.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;
import android.provider.FontsContract;

final class FontProvider {
    static FontFetchResults.FontFamilyResult fetchFonts(Context context, FontRequest request, CancellationSignal signal)
            throws PackageManager.NameNotFoundException {
        android.provider.FontRequest frameworkRequest = new android.provider.FontRequest(
                request.getProviderAuthority(), request.getProviderPackage(), request.getQuery());
        return new FontFetchResults.FontFamilyResult(FontsContract.fetchFonts(context, signal, frameworkRequest));
    }
}
