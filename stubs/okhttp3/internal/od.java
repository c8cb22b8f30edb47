// Stand-in for the R8-renamed ConstraintLayout solver piece: the dimension node of a run.
package okhttp3.internal;

public class od extends gd {
    public int m;

    public od(ad run) {
        super(run);
    }
}
