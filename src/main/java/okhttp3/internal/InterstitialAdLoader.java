/*
 * Connects a mediation adapter to interstitial loading. prepare() asks the adapter to load with
 * the request data, server parameters and extras. load() builds the ad component with a show
 * handler that drives the adapter, routes adapter events to the ad on the executor, passes the
 * component's controller to the listener and returns the component's result.
 */
package okhttp3.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcjf;

import java.util.concurrent.Executor;

public final class InterstitialAdLoader implements AdapterLoader {

    private final Context context;
    private final zzcjf adConfig;
    private final AdComponentFactory loader;
    private final Executor executor;

    public InterstitialAdLoader(
            Context context,
            zzcjf adConfig,
            AdComponentFactory loader,
            Executor executor) {
        this.context = context;
        this.adConfig = adConfig;
        this.loader = loader;
        this.executor = executor;
    }

    @Override
    public final Object load(final AdRequestContext request, final AdConfig config, final AdapterWrapper wrapper) {
        AdComponent adFutureResponse =
                this.loader.create(new AdParams(request, config, wrapper.key),
                        new ShowHandler((flag, context, callback) -> {
                            // prepareShow always runs first; an AdapterException from any adapter
                            // call here is logged and rethrown as ShowException with its cause.
                            try {
                                ((MediationAdapter) wrapper.adapter).prepareShow(flag);
                                // Below the configured version the adapter is shown without a context.
                                if (this.adConfig.d <
                                        ((Integer) FlagStore.getInstance().getValue(AdFlags.minShowVersion)).intValue()) {
                                    ((MediationAdapter) wrapper.adapter).showFallback();
                                    return;
                                }
                                ((MediationAdapter) wrapper.adapter).show(context);
                            } catch (AdapterException e) {
                                AdLog.warn("Cannot show interstitial.");
                                throw new ShowException(e.getCause());
                            }
                        }, null));
        ((com.google.android.gms.internal.ads.fm) adFutureResponse.getAd()).c0(new AdapterEventListener((MediationAdapter) wrapper.adapter), this.executor);
        ((com.google.android.gms.internal.ads.jo) wrapper.listener).s5(adFutureResponse.getController());
        // The component is already wired to the adapter and listener when its result is returned.
        return adFutureResponse.getResult();
    }

    /**
     * Server parameters are passed as their toString() and extras as the string that ParamUtils
     * builds.
     */
    @Override
    public final void prepare(AdRequestContext request, AdConfig config, AdapterWrapper wrapper) throws AdapterException {
            ((MediationAdapter) wrapper.adapter).load(this.context, request.request.options.requestData, config.serverParams.toString(), ParamUtils.toParamString(config.extras), (MediationListener) wrapper.listener);
    }
}
