/*
 * Collects ad-loading settings and turns them into a LocalAdLoader. Request-level options go into
 * one AdRequestConfig: the ad unit, view options, ad size, correlator, native options and request
 * options. Format listeners go into a ListenerRegistry, and the general ad listener is held in its
 * own field. Setters can run in any order, but build must come last. It takes a snapshot of the
 * registry and copies the format names that the registry reports into the request.
 */
package okhttp3.internal;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbnw;
import com.google.android.gms.internal.ads.zzbtz;

public final class AdLoaderBuilder extends AdLoaderBuilderBase {
    final AdRequestConfig adRequest;
    private final com.google.android.gms.internal.ads.nh adConfig;
    private AdListenerProxy listener;
    /**
     * Holds the per-format listeners until build turns them into a ListenerBundle.
     */
    final ListenerRegistry signals;
    private final Context context;

    public AdLoaderBuilder(com.google.android.gms.internal.ads.nh configMns, Context context, String adUnitId) {
        this.adRequest = new AdRequestConfig();
        this.signals = new ListenerRegistry();
        this.adConfig = configMns;
        this.adRequest.setAdUnitId(adUnitId);
        this.context = context;
    }

    @Override
    public final void setErrorListener(RemoteErrorListener adListener) {
        this.signals.setErrorListener(adListener);
    }

    @Override
    public final void addCustomFormat(String name, CustomFormatLoadedListener adapterCreator, CustomClickListener error) {
        this.signals.addCustomFormat(name, adapterCreator, error);
    }

    @Override
    public final void setNativeAdListener(NativeAdLoadedListener adListener) {
        this.signals.setNativeAdListener(adListener);
    }

    @Override
    public final void setImageAdListener(ImageAdLoadedListener adImageListener) {
        this.signals.setImageAdListener(adImageListener);
    }

    @Override
    public final void setCommitListener(CommitListener adCommitListener) {
        this.signals.setCommitListener(adCommitListener);
    }

    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) {
        this.adRequest.setPublisherAdViewOptions(publisherAdViewOptions);
    }

    @Override
    public final void setUnifiedAdListener(UnifiedAdListener appUnifiedAd, zzbfi additionalOptions) {
        // Registering the unified listener also stores the given options as the request's ad size.
        this.signals.setUnifiedAdListener(appUnifiedAd);
        this.adRequest.setAdSize(additionalOptions);
    }

    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) {
        this.adRequest.setAdManagerAdViewOptions(adManagerAdViewOptions);
    }

    // Falls back to the default ad size when none was set.
    @Override
    public final RemoteAdLoader build() {
        // The registry is built first because the request needs the format names and custom format
        // names that only the resulting bundle reports.
        ListenerBundle g = this.signals.build();
        this.adRequest.setFormatNames(g.getFormatNames());
        this.adRequest.setCustomFormatNames(g.getCustomFormatNames());
        AdRequestConfig request = this.adRequest;
        // A size stored through setUnifiedAdListener is kept, and only a missing one is filled
        // from zzbfi.K0().
        if (request.getAdSize() == null) {
            request.setAdSize(zzbfi.K0());
        }
        // The loader gets the same request object, plus the ad listener, which is null if
        // setAdListener was never called.
        return new LocalAdLoader(this.context, this.adConfig, this.adRequest, g, this.listener);
    }

    @Override
    public final void setCorrelator(AdCorrelator adListener) {
        this.adRequest.setCorrelator(adListener);
    }

    @Override
    public final void setAdListener(AdListenerProxy adClickHandler) {
        this.listener = adClickHandler;
    }

    @Override
    public final void setNativeAdOptions(zzbnw zzbnw) {
        this.adRequest.setNativeAdOptions(zzbnw);
    }

    @Override
    public final void setRequestOptions(zzbtz nativeAdRequest) {
        this.adRequest.setRequestOptions(nativeAdRequest);
    }
}
