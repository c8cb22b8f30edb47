/*
 * Renders an HTML banner. canRender accepts a configuration only when it carries HTML. render
 * builds the ad view and its banner component inside a lambda that is handed to rz.n with the
 * stored executor. It then chains the HTML load with a ProviderAdapter that wraps the component.
 */
package okhttp3.internal;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.zzbfi;

import java.util.concurrent.Executor;

public final class AdViewRendererFactory implements AdRenderer<BannerAd> {
    private final Context context;
    private final BannerComponentProvider loader;
    private final Executor executor;
    private final AdWebViewFactory viewBuilder;

    public AdViewRendererFactory(BannerComponentProvider bannerLoader, Context context, Executor executor, AdWebViewFactory viewBuilder) {
        this.context = context;
        this.loader = bannerLoader;
        this.executor = executor;
        this.viewBuilder = viewBuilder;
    }

    /**
     * Reads htmlSource.baseUrl and htmlSource.html with no null check, so callers must first get
     * true from canRender for the same configuration.
     */
    @Override
    public final ListenableFuture<BannerAd> render(ServerTransaction bundle, AdConfiguration builder) {

        Executor executor = this.executor;
        return rz.n(rz.i(null), args -> {
            zzbfi size = AdSizeConverter.toAdSizeParcel(context, builder.adSizes);

            // The view is built from the converted size, so one zzbfi value drives both the view
            // and the size given to BannerViewConfig.
            tg adView = viewBuilder.create(size, builder, bundle.response.request);

            BannerComponentProvider adRenderer = this.loader;

            // adView is passed twice, once cast to View, so the tg instance must also be a View or
            // the cast throws ClassCastException.
            BannerComponent loaderStage = adRenderer.createComponent(
                    new AdapterSpec(bundle, builder, null),
                    new BannerViewConfig((View) adView, adView, AdSizeConverter.toViewSize(size), builder.layoutMode, builder.hasCustomClose, builder.isFluid)
            );
            loaderStage.viewBinder().bind(adView, false, null);

            fm loadCallback = loaderStage.eventEmitter();
            loadCallback.c0(new AdViewEventListener(adView), AdExecutors.CALLBACK);
            loaderStage.viewBinder();

            HtmlSource viewLayout = builder.htmlSource;

            return rz.m(
                    WebViewLoader.loadHtml(adView, viewLayout.baseUrl, viewLayout.html),
                    new ProviderAdapter(loaderStage),
                    AdExecutors.CALLBACK);

        }, executor);
    }

    @Override
    public final boolean canRender(ServerTransaction data, AdConfiguration params) {
        HtmlSource ignored = params.htmlSource;
        return ignored != null && ignored.html != null;
    }
}
