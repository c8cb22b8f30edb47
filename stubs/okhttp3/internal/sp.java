// Stand-in for the R8-renamed kotlin.jvm.internal.markers.KMappedMarker; extends the real kotlin-stdlib marker.
package okhttp3.internal;

public interface sp extends kotlin.jvm.internal.markers.KMappedMarker {
}
