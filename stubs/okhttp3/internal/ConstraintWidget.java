// Stand-in for the ConstraintLayout solver piece: a constraint widget (readable-name copy).
package okhttp3.internal;

public class ConstraintWidget {
    public WidgetRun horizontalRun;
    public WidgetRun verticalRun;
    private int x;
    private int y;
    private int visibility;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getVisibility() {
        return visibility;
    }
}
