/*
 * Implementation of Marker that has no fields or methods.
 */
package okhttp3.internal;

public final class EmptyBinding implements Marker {
}
