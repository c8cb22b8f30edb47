/*
 * Holds two static boolean Flag constants, each built from a string key with false as its default
 * value.
 */
package okhttp3.internal;

public final class AdFlags2 {
    public static final Flag<Boolean> adKeyEnabled =
            Flag.ofBoolean("gads:ad_key_enabled", false);

    public static final Flag<Boolean> adshieldInstrumentationEnabled =
            Flag.ofBoolean("gads:adshield:enable_adshield_instrumentation", false);
}
