// Stand-in for the ConstraintLayout solver piece: the vertical run of a widget, with its baseline node k.
package okhttp3.internal;

public abstract class VerticalRun extends DimensionRun {
    public gd k = new gd(this);

    public VerticalRun(u9 widget) {
        super(widget);
    }
}
