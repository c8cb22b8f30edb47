/*
 * Declares a package-private final class with no members.
 */
package okhttp3.internal;

final class EmptyHolder {
}
