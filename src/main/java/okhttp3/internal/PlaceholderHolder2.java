package okhttp3.internal;

/**
 * Has no fields or methods beyond the default constructor.
 */
public final class PlaceholderHolder2 {
}
