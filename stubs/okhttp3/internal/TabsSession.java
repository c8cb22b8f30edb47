// Stand-in for the androidx.browser custom-tabs piece: a custom-tabs session.
package okhttp3.internal;

import android.content.ComponentName;

/**
 * No mayLaunchUrl or other session methods, unlike androidx's CustomTabsSession.
 */
public final class TabsSession {
    private final TabsServiceBinder service;
    private final TabsCallbackBinder callback;
    private final ComponentName componentName;

    TabsSession(TabsServiceBinder service, TabsCallbackBinder callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
