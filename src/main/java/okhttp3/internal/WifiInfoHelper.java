/*
 * Fetches the WifiManager system service from the application context when constructed.
 */
package okhttp3.internal;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiInfoHelper {

    public WifiInfoHelper(Context context) {
        WifiManager wifiManager =
                (WifiManager)
                        context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

}
