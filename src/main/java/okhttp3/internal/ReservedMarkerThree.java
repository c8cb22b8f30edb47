package okhttp3.internal;

/**
 * Public final class with no members beyond its default constructor.
 */
public final class ReservedMarkerThree {
}
