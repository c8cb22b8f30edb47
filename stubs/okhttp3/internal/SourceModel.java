// Stand-in for the library source model kept by ModelHolder.
package okhttp3.internal;

public class SourceModel {
}
