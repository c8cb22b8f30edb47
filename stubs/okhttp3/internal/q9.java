// Stand-in for the R8-renamed ConstraintLayout solver piece: a widget anchor (target f, owner d, side e, margin e()).
package okhttp3.internal;

public class q9 {
    public q9 f;
    public u9 d;
    public b e;
    private int margin;

    /** The side an anchor sits on. */
    public enum b {
        LEFT, TOP, RIGHT, BOTTOM, BASELINE
    }

    public int e() {
        return margin;
    }
}
