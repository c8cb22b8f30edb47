// Stand-in for the R8-renamed image-library Options.
package okhttp3.internal;

public class pz {
}
