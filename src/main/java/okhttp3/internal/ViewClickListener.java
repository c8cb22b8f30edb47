/*
 * When the view is ready, builds a result from the network task's loader config using the stored
 * config, listener, view and to value, then passes it to mCallback.c; the shown and hidden
 * callbacks do nothing.
 */
package okhttp3.internal;

import android.view.View;

import com.google.android.gms.internal.ads.to;
import com.google.android.gms.internal.ads.ue;

final class ViewClickListener implements ViewEventListener {

    final RequestLoader mNetworkTask;
    final ue mCallback;
    final AdConfig mLoaderConfig;
    final AdListener mAdListener;
    final to mUi;

    ViewClickListener(RequestLoader needNetworkTask, ue callback, AdConfig config, AdListener adListener, to ui) {
        mNetworkTask = needNetworkTask;
        mCallback = callback;
        mLoaderConfig = config;
        mAdListener = adListener;
        mUi = ui;
    }

    @Override
    public final void onViewReady(View v) {
        mCallback.c(RequestLoader.getLoaderConfig(mNetworkTask).build(mLoaderConfig, mAdListener, v, mUi));
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onHidden() {
    }
}
