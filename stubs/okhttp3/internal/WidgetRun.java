// Stand-in for the ConstraintLayout solver piece: the run of one widget (readable-name copy, BarrierRun extends it).
package okhttp3.internal;

public abstract class WidgetRun implements Dependency {
    protected final ConstraintWidget widget;
    Object runGroup;
    public final DependencyNode start = new DependencyNode();
    public final DependencyNode end = new DependencyNode();

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void applyToWidget();

    abstract void clear();

    abstract boolean supportsWrapComputation();

    public abstract void update(Dependency dependency);

    abstract void apply();
}
