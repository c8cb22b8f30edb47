/*
 * Package-private final class that declares no members.
 */
package okhttp3.internal;

final class UnusedMarker {}
