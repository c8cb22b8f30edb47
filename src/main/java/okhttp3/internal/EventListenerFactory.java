/*
 * Factory that pairs a newly provided event reporter with the shared callback executor, giving a
 * new ListenerWithExecutor on each call.
 */
package okhttp3.internal;

public final class EventListenerFactory implements ValueFactory {
    private final InstanceProvider<AdEventReporter> reporterProvider;

    public EventListenerFactory(AdEventModule module, InstanceProvider<AdEventReporter> provider) {
        this.reporterProvider = provider;
    }

    @Override
    public final Object get() {
        return new ListenerWithExecutor<>(this.reporterProvider.get(), AdExecutors.callbackExecutor);
    }
}
