/*
 * Client for a Custom Tabs service. bind starts a service connection by intent action, and an
 * instance built from the resulting TabsServiceBinder creates sessions and requests warm-up.
 * Remote failures in both calls come back as null or false rather than being thrown.
 */
package okhttp3.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

public class CustomTabsClient {
    private final ComponentName componentName;
    private final TabsServiceBinder service;

    CustomTabsClient(TabsServiceBinder service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * A null or empty package name leaves the intent unrestricted, so the system may resolve it to
     * any app that exports the action. The result is what bindService reports, which does not mean
     * the connection has completed.
     */
    public static boolean bind(Context context, String str, TabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        return context.bindService(intent, connection, 33);
    }

    public TabsSession newSession(TabsCallback tabsCallback) {
        TabsCallbackBinder.Stub callback = new TabsCallbackBinder.Stub() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onExtraCallback(String str, Bundle bundle) {
            }

            @Override
            public void onChannelReady(Bundle bundle) {
            }

            @Override
            public void onMessage(String str, Bundle bundle) {
            }

            @Override
            public void onValidationResult(int result, Uri uri, boolean verified, Bundle bundle) {
            }

            @Override
            public void onNavigationEvent(int event, Bundle bundle) {
            }
        };
        try {
            // A session exists only if the service accepts the callback. A refusal and a
            // RemoteException both yield null, so callers must check for null.
            if (!this.service.createSession(callback)) {
                return null;
            }
            return new TabsSession(this.service, callback, this.componentName);
        } catch (RemoteException ignored) {
            return null;
        }
    }

    public boolean warmup(long flags) {
        try {
            return this.service.warmUp(flags);
        } catch (RemoteException ignored) {
            return false;
        }
    }
}
