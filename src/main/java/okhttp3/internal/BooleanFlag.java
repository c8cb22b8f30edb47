package okhttp3.internal;

/**
 * Holds no state; the constructor argument is not kept.
 */
public final class BooleanFlag {
    public BooleanFlag(boolean defaultValue) {
    }
}
