// Stand-in for the R8-renamed androidx.core NestedScrollingParent base interface.
package okhttp3.internal;

public interface yw {
}
