package okhttp3.internal;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface MarkerInterface {
}
