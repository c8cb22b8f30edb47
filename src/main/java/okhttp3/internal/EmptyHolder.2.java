package okhttp3.internal;

/**
 * Has no fields, methods or explicit constructor, so it holds nothing.
 */
public final class EmptyHolder {
}
