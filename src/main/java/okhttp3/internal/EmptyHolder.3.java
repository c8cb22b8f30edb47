package okhttp3.internal;

/**
 * Declares no members and cannot be subclassed.
 */
public final class EmptyHolder {
}
