// Stand-in for the ConstraintLayout solver piece: a barrier widget (readable-name copy).
package okhttp3.internal;

public class Barrier extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[0];
    public int widgetsCount;
    private int barrierType;
    private int margin;
    private boolean allowsGoneWidget = true;

    public int getBarrierType() {
        return barrierType;
    }

    public int getMargin() {
        return margin;
    }

    public boolean allowsGoneWidget() {
        return allowsGoneWidget;
    }
}
