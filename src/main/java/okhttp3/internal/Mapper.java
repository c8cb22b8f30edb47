/*
 * Combines TypeMapping and MappingMarker into one interface without adding members.
 */
package okhttp3.internal;

public interface Mapper<T, V> extends TypeMapping<T, V>, MappingMarker {
}
