// Stand-in for the R8-renamed ConstraintLayout solver piece: a dependency in the run graph.
package okhttp3.internal;

public interface ad {
    void a(ad dependency);
}
