/*
 * Collects a network snapshot on the le5 executor and returns a ke5 of gw4 with operator name,
 * network type, phone type, metered flag, detailed state and a value from l0.c. Connectivity data
 * is read only when ACCESS_NETWORK_STATE is granted; otherwise fixed sentinel values are used.
 */
package okhttp3.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkInfoProvider implements yv4<gw4> {
    private final le5 executor;
    private final Context context;

    public NetworkInfoProvider(le5 executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final ke5<gw4> z() {
        return this.executor.b(() -> {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager.getNetworkOperator();
            int phoneType = telephonyManager.getPhoneType();
            // Stays -1 unless an active network exists, in which case it holds the ordinal of its
            // detailed state.
            int detailedState = -1;
			int networkType;
			boolean isActiveNetworkMetered;
            d86.q();
            // Checking the permission first keeps the ConnectivityManager calls from failing when
            // it is missing.
            if (com.google.android.gms.ads.internal.util.l0.f(this.context, "android.permission.ACCESS_NETWORK_STATE")) {
                ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                int type;
                if (activeNetworkInfo != null) {
                    type = activeNetworkInfo.getType();
                    detailedState = activeNetworkInfo.getDetailedState().ordinal();
                } else {
                    // -1 means the permission is held but no network is active; -2 below means no
                    // permission, giving type -2, metered false and state -1.
                    type = -1;
                }
                isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
                networkType = type;
            } else {
                isActiveNetworkMetered = false;
                networkType = -2;
            }
            d86.q();
            return new gw4(networkOperator, networkType, com.google.android.gms.ads.internal.util.l0.c(this.context), phoneType, isActiveNetworkMetered, detailedState);
        });
    }
}
