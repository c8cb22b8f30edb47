/*
 * Empty final class that declares only its type, with no members.
 */
package okhttp3.internal;

public final class PlaceholderHolder {
}
