/*
 * Adapts two collaborators to the AdMetadataBase contract: read-only ad details come from a
 * SessionInfoProvider, while the actions that take or clear a Bundle go to a SessionProxy. The
 * package name is the one value held directly, fixed at construction. No method adds logic of its
 * own, so each result, null or exception is whatever the backing object gives.
 */
package okhttp3.internal;

import android.os.Bundle;

import java.util.List;

public final class AdMetadataWrapper extends AdMetadataBase {
    /**
     * Returned as is by getPackageName and never looked up from either collaborator.
     */
    private final String packageName;
    private final SessionProxy session;
    private final SessionInfoProvider sessionInfo;

    /**
     * No argument is checked for null here; a null collaborator only fails later, when a method
     * that delegates to it is called.
     */
    public AdMetadataWrapper(String packageName, SessionProxy sessionProxy, SessionInfoProvider sessionInfoProvider) {
        this.packageName = packageName;
        this.session = sessionProxy;
        this.sessionInfo = sessionInfoProvider;
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final List<?> getItems() {
        return this.sessionInfo.getItems();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final String getDescription() {
        return this.sessionInfo.getDescription();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final String getAdapterVersion() {
        return this.sessionInfo.getAdapterVersion();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final Bundle getExtras() {
        return this.sessionInfo.getExtras();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final ImageData getImageData() {
        return this.sessionInfo.getImageData();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final String getMediationName() {
        return this.sessionInfo.getMediationName();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final String getPackageName() {
        return this.packageName;
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final String getSdkVersion() {
        return this.sessionInfo.getSdkVersion();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final ResponseInfo getResponseInfo() {
        return this.sessionInfo.getResponseInfo();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final NativeAdSource getVideoControls() {
        return this.sessionInfo.getVideoControls();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final void clearSession() {
        // Calls that change state go to session, not sessionInfo, so the two objects can hold
        // separate state.
        this.session.clearSession();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final void setBundle(Bundle bundle) {
        this.session.setBundle(bundle);
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final boolean validateBundle(Bundle bundle) {
        return this.session.validateBundle(bundle);
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final ObjectWrapper getWrappedView() {
        return this.sessionInfo.getWrappedView();
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final void recordBundle(Bundle bundle) {
        this.session.recordBundle(bundle);
    }

    @Override // okhttp3.internal.AdMetadataBase
    public final ObjectWrapper getWrappedSession() {
        // Unlike the other getters, this wraps the session object itself rather than asking it for
        // a value, so callers get a handle to the SessionProxy passed to the constructor.
        return ObjectWrapperUtils.wrap(this.session);
    }
}
