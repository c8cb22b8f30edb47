// Stand-in for the R8-renamed callback that vi2 runs.
package okhttp3.internal;

public interface kc2 {
    void a();
}
