/*
 * Package-private final class with no members beyond its default constructor.
 */
package okhttp3.internal;

final class ReservedMarkerFour {
}
