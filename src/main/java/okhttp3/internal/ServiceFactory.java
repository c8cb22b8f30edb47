/*
 * Builds a new ServiceCoordinator on each get call. It takes the scheduled executor from sched and
 * the background executor from SharedExecutors rather than from exec. It also takes a token source
 * by casting token to TokenSourceFactory, and a lazy value built around clock.
 */
package okhttp3.internal;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements InstanceFactory<ServiceCoordinator> {
    private final InstanceSource<ScheduledExecutorService> sched;
    private final InstanceSource<BackgroundExecutor> exec;
    private final InstanceSource<TokenSource> token;
    private final InstanceSource<com.google.android.gms.internal.ads.io> clock;

    public ServiceFactory(InstanceSource<ScheduledExecutorService> sched, InstanceSource<BackgroundExecutor> exec, InstanceSource<TokenSource> token, InstanceSource<com.google.android.gms.internal.ads.io> clock) {
        this.sched = sched;
        this.exec = exec;
        this.token = token;
        this.clock = clock;
    }

    @Override
    public final ServiceCoordinator get() {
        ScheduledExecutorService service = this.sched.get();
        BackgroundExecutor executor = SharedExecutors.background;
        // Fails here if the shared background executor is not yet set, before any other source is
        // touched.
        NullChecks.checkNotNull(executor);
        // The cast throws ClassCastException unless the supplied token source is a
        // TokenSourceFactory.
        TokenSource tokenSource = ((TokenSourceFactory) this.token).get();
        LazyValue lazyClock = LazyValues.of(this.clock);
        return new ServiceCoordinator(service, executor, tokenSource, lazyClock);
    }
}
