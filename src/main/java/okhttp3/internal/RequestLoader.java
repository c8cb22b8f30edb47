/*
 * Implements an AdLoadStrategy by building an adapter request and wrapping its execution in a
 * ResultFuture. load creates a ue and a to, registers a ViewClickListener on the to, and builds a
 * pa from that to and the listener's adapterInfo params and data. It then starts an AdTaskFlow
 * whose lambda calls adapter.requestAd with the pa, given the executor, is.s and the ks service,
 * moves it to stage is.t, attaches the ue and builds the future. canLoad reports whether load has
 * what it needs.
 */
package okhttp3.internal;

public final class RequestLoader<AdT> implements AdLoadStrategy<AdT> {

    private final com.google.android.gms.internal.ads.ks service;
    private final TaskExecutor executor;
    private final AdAdapter adapter;
    private final LoaderConfig loaderConfig;

    public RequestLoader(com.google.android.gms.internal.ads.ks service,
                         TaskExecutor executor,
                         AdAdapter adapter,
                         LoaderConfig loaderConfig, byte[] unused) {
        this.service = service;
        this.executor = executor;
        this.adapter = adapter;
        this.loaderConfig = loaderConfig;
    }

    /**
     * A package-level static accessor that lets other classes read a loader's loaderConfig.
     */
    static LoaderConfig getLoaderConfig(RequestLoader loader) {
        return loader.loaderConfig;
    }

    @Override
    public final ResultFuture<AdT> load(final AdConfig config, final AdListener listener) {
        final com.google.android.gms.internal.ads.ue pendingResult = new com.google.android.gms.internal.ads.ue();
        final com.google.android.gms.internal.ads.to callbackHolder = new com.google.android.gms.internal.ads.to();
        callbackHolder.b(new ViewClickListener(this, pendingResult, config, listener, callbackHolder));
        // load reads info.params and info.data without checks, so adapterInfo must be non-null.
        // canLoad tests this.
        final AdapterInfo info = listener.adapterInfo;
        final com.google.android.gms.internal.ads.pa adapterRequest = new com.google.android.gms.internal.ads.pa(callbackHolder, info.params, info.data);
        final com.google.android.gms.internal.ads.ks service = this.service;
        final com.google.android.gms.internal.ads.is scheduler = com.google.android.gms.internal.ads.is.s;

        return AdTaskFlow.start(() -> adapter.requestAd(adapterRequest),
            executor, scheduler, service)
                .nextStage(com.google.android.gms.internal.ads.is.t)
                .attach(pendingResult)
                .build();
    }

    @Override
    public final boolean canLoad(final AdConfig request, final AdListener listener) {

        // Returns false with no adapter or no adapterInfo; otherwise it returns true only when
        // adapterInfo.data is set. listener itself must be non-null.
        if (this.adapter != null && listener.adapterInfo != null) {
            return listener.adapterInfo.data != null;
        }
        return false;
    }
}
