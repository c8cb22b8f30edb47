/*
 * Generic interface that declares no methods and carries only its type parameter.
 */
package okhttp3.internal;

public interface GenericMarker<T> {
}
