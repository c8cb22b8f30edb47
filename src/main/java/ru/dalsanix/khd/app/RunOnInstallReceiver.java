/*
 * Receives broadcasts and, whatever the intent holds, passes its context to l6.d.
 */
package ru.dalsanix.khd.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import okhttp3.internal.l6;

public class RunOnInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        l6.d(context);
    }
}
