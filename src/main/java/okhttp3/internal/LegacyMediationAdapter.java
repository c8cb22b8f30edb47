/*
 * Deprecated adapter contract that reports the classes of its server and additional parameter
 * types and offers a destroy hook.
 */
package okhttp3.internal;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public interface LegacyMediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends com.google.ads.mediation.a> {
    @RecentlyNonNull
    Class<SERVER_PARAMETERS> getServerParametersType();

    @RecentlyNonNull
    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

    void destroy();
}
