/*
 * View-based ad that passes null as the second base argument and always builds a refresh
 * dispatcher with no listeners.
 */
package okhttp3.internal;

import android.view.View;

import java.util.Collections;
import java.util.Set;

final class EmptySignalsProvider extends ViewAdBase {
    EmptySignalsProvider(BannerAdModule module, View view, com.google.android.gms.internal.ads.tg tgVar, AdResponseInfo responseInfo, AdConfigInfo configInfo) {
        super(view, null, responseInfo, configInfo);
    }

    // The supplied listeners are ignored.
    @Override
    public final RefreshDispatcher buildRefreshDispatcher(Set<ListenerWithExecutor<Refreshable>> set) {
        // With an empty set, refresh events reach no listener.
        return new RefreshDispatcher(Collections.emptySet());
    }
}
