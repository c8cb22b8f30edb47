/*
 * Final class with no members; it can be named but holds nothing.
 */
package okhttp3.internal;

public final class Placeholder {
}
