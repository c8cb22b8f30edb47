/*
 * Resolves the one position node of a barrier in a graph of widget runs. apply() picks an edge
 * from the barrier type (0 left, 1 right, 2 top, 3 bottom) and links that edge node of each
 * counted child to the barrier's start node. It also adds the barrier's own run nodes as
 * dependencies. update() then resolves start to the smallest child edge for left or top, or the
 * largest for right or bottom, plus the margin. applyToWidget() writes the result to X or Y.
 */
package okhttp3.internal;

class BarrierRun extends WidgetRun {

    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public void applyToWidget() {
        ConstraintWidget barrier = widget;
        if (barrier instanceof Barrier) {
            int orientation = ((Barrier) barrier).getBarrierType();
            // Types 0 and 1 are horizontal, so the value goes to X; types 2 and 3 go to Y.
            if (orientation == 0 ||
                    orientation == 1) {
                widget.setX(start.value);
            } else {
                widget.setY(start.value);
            }
        }
    }

    @Override
    void clear() {
        // Resets the run group and the start node so the barrier can be solved again.
        runGroup = null;
        start.clear();
    }

    @Override
    boolean supportsWrapComputation() {
        return false;
    }

    /**
     * Links both ways: node becomes a dependency of start, and start becomes one of node's
     * targets.
     */
    private void addDependency(DependencyNode node) {
        start.dependencies.add(node);
        node.targets.add(start);
    }

    @Override
    public void update(Dependency dependencyNode) {
        Barrier barrier = (Barrier) widget;
        int orientation = barrier.getBarrierType();
        int min = -1;
        int max = 0;
        // min starts at -1 as an unset marker, so the first target value always replaces it.
        for (DependencyNode d : start.targets) {
            int value = d.value;
            if (min == -1
                    || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Child edges 10, 40 and 25 with margin 5 resolve to 15 for a left or top barrier and to
        // 45 for right or bottom.
        if (orientation == 0
                || orientation == 2) {
            start.resolve(min + barrier.getMargin());
        } else {
            start.resolve(max + barrier.getMargin());
        }
    }

    @Override
    void apply() {
        if (widget instanceof Barrier) {
            start.delegateToWidget = true;
            Barrier barrier = (Barrier) widget;
            int orientation = barrier.getBarrierType();
            boolean allowsGone = barrier.allowsGoneWidget();
            switch (orientation) {
                case 0:
                    start.type = DependencyNode.Type.LEFT;
                    for (int i = 0; i < barrier.widgetsCount; i++) {
                        ConstraintWidget child = barrier.widgets[i];
                        // Children with visibility 8 (gone) are skipped unless the barrier allows
                        // gone widgets; every type uses the same test.
                        if (allowsGone || child.getVisibility() != 8) {
                            DependencyNode target = child.horizontalRun.start;
                            target.dependencies.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);
                    break;
                case 1:
                    start.type = DependencyNode.Type.RIGHT;
                    for (int i = 0; i < barrier.widgetsCount; i++) {
                        ConstraintWidget child = barrier.widgets[i];
                        if (allowsGone || child.getVisibility() != 8) {
                            DependencyNode target = child.horizontalRun.end;
                            target.dependencies.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);
                    break;
                case 2:
                    start.type = DependencyNode.Type.TOP;
                    for (int i = 0; i < barrier.widgetsCount; i++) {
                        ConstraintWidget child = barrier.widgets[i];
                        if (allowsGone || child.getVisibility() != 8) {
                            DependencyNode target = child.verticalRun.start;
                            target.dependencies.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);
                    break;
                case 3:
                    start.type = DependencyNode.Type.BOTTOM;
                    for (int i = 0; i < barrier.widgetsCount; i++) {
                        ConstraintWidget child = barrier.widgets[i];
                        if (allowsGone || child.getVisibility() != 8) {
                            DependencyNode target = child.verticalRun.end;
                            target.dependencies.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);
                    break;
            }
        }
    }
}
