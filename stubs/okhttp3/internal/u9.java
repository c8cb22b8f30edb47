// Stand-in for the R8-renamed ConstraintLayout solver piece: a constraint widget.
package okhttp3.internal;

public class u9 {
    public int m0 = -1;
    public int n0 = -1;
    public int q;
    public int r;
    public int t;
    public int u;
    public float s = 1.0f;
    public float v = 1.0f;
    public final q9 F = new q9();
    public final q9 G = new q9();
    public final q9 H = new q9();
    public final q9 I = new q9();
    public final q9 J = new q9();
    public DimensionRun d;
    public VerticalRun e;
    /**
     * Nothing here assigns parent, ratio or debugName, so their getters give null, 0 and null,
     * unlike ConstraintLayout's widget, where these are set.
     */
    private u9 parent;
    private float horizontalBias = 0.5f;
    private float verticalBias = 0.5f;
    private float ratio;
    private String debugName;

    /** How a widget takes its size along one orientation. */
    public enum b {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    public u9 I() {
        return parent;
    }

    public float w() {
        return horizontalBias;
    }

    public float M() {
        return verticalBias;
    }

    public float t() {
        return ratio;
    }

    public String r() {
        return debugName;
    }

    public void g(lr system, boolean optimize) {
    }
}
