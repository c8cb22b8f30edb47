// Stand-in for the library marker interface that Mapper extends.
package okhttp3.internal;

public interface MappingMarker {
}
