/*
 * Immutable wrapper holding one SignalService reference, set at construction.
 */
package okhttp3.internal;

public final class ServiceHolder {
    public final SignalService service;

    public ServiceHolder(SignalService service) {
        this.service = service;
    }
}
