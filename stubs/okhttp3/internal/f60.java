// Stand-in for the R8-renamed image-library Registry handed to BaseInitializer.initialize.
package okhttp3.internal;

public class f60 {
}
