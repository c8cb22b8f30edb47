/*
 * Assembles a new AdComponent from eight providers on every get() call, passing the values in the
 * constructor's order. Five providers are cast to concrete classes and read through their own
 * accessors: request, listener, signals, state holder and dispatcher. Any other Provider
 * implementation in those slots fails with ClassCastException. The event source, tracker and em
 * value are read through plain Provider.get(). The listener comes from
 * AdConfigProvider.getConfig(), so it has already passed that class's Checks.checkNotNull.
 */
package okhttp3.internal;

public final class ComponentProvider implements Supplier<AdComponent> {

    private final Provider<AdConfig> requestProvider;
    private final Provider<AdListener> configProvider;
    private final Provider<AdEventSource> eventSourceProvider;
    private final Provider<AdTracker> trackerProvider;
    private final Provider<AdSignals> signalsProvider;
    private final Provider<AdStateHolder> stateHolderProvider;
    private final Provider<com.google.android.gms.internal.ads.em> extraProvider;
    private final Provider<AdEventDispatcher> dispatcherProvider;

    public ComponentProvider(Provider<AdConfig> requestProvider,
               Provider<AdListener> configProvider,
               Provider<AdEventSource> eventSourceProvider,
               Provider<AdTracker> trackerProvider,
                      Provider<AdSignals> signalsProvider,
               Provider<AdStateHolder> stateHolderProvider,
               Provider<com.google.android.gms.internal.ads.em> extraProvider,
               Provider<AdEventDispatcher> dispatcherProvider) {

        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.trackerProvider = trackerProvider;
        this.signalsProvider = signalsProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.extraProvider = extraProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final AdComponent get() {

        // All eight values are fetched again on each call. Whether two components share an
        // instance depends only on what each provider returns.
        final AdConfig adConfig = ((RequestConfigProvider) this.requestProvider).getRequest();
        final AdListener adListener = ((AdConfigProvider) this.configProvider).getConfig();
        final AdEventSource eventSource = this.eventSourceProvider.get();
        final AdTracker tracker = this.trackerProvider.get();
        final AdSignals signals = ((AdSignalsProvider) this.signalsProvider).getSignals();
        final AdStateHolder stateHolder = ((AdStateHolderFactory) this.stateHolderProvider).get();
        final com.google.android.gms.internal.ads.em extra = this.extraProvider.get();
        // The dispatcher is read last. Any provider that throws aborts creation before the
        // AdComponent constructor runs.
        final AdEventDispatcher dispatcher = ((AdEventDispatcherFactory) this.dispatcherProvider).get();

        return new AdComponent(adConfig, adListener, eventSource, tracker,
                        signals, stateHolder, extra, dispatcher);
    }
}
