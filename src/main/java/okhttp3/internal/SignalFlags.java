/*
 * Holds a boolean config flag, enabled by default, for signal collection on the service.
 */
package okhttp3.internal;

public final class SignalFlags {
    public static final ConfigFlag<Boolean> SIGNALS_COLLECTION_ENABLED = ConfigFlag.ofBoolean("gads:signals_collection_on_service:enabled", true);
}
