/*
 * Abstract base for one axis of a u9 widget's layout: start and end gd nodes hold positions and
 * widgetRun holds the size, while subclasses supply apply, update, clear and isValid. connect and
 * connectWithRun link nodes, and clampSize bounds sizes by the widget's limits. resolveAnchors
 * turns the nodes two anchors target into a size and a biased start and end. Orientation 0 uses
 * the run in owner.d, which LEFT and RIGHT also map to; orientation 1 uses owner.e.
 */
package okhttp3.internal;

public abstract class DimensionRun implements ad {

    /**
     * Selects the applyMatchConstraint rule: 0 fills the distance, 1 caps at widgetRun.m, 2 scales
     * the parent, 3 follows the other axis by ratio.
     */
    public int matchConstraintsType;
    protected u9.b dimensionBehaviour;
    u9 widget;
    p80 solver;
    public gd start = new gd(this);
    public gd end = new gd(this);
    protected Behavior behavior = Behavior.NONE;
    public int mode = 0;
    boolean resolved = false;
    od widgetRun = new od(this);

    @Override
    public void a(ad dependency) {
    }

    public DimensionRun(u9 widget) {
        this.widget = widget;
    }

    abstract void apply();

    abstract void update();

    abstract void clear();

    abstract boolean isValid();


    /**
     * Records target in node.l and node in target.k, so the link is reachable from both ends; the
     * margin goes to node.f.
     */
    protected final void connect(gd node, gd target, int margin) {
        node.l.add(target);
        node.f = margin;
        target.k.add(node);
    }


    /**
     * Like connect, but the margin goes to node.h and dimension to node.i, node joins the k lists
     * of both target and dimension, and node.l also gets this run's widgetRun.
     */
    protected final void connectWithRun(gd node, gd target, int margin, od dimension) {
        node.l.add(target);
        node.l.add(this.widgetRun);
        node.h = margin;
        node.i = dimension;
        target.k.add(node);
        dimension.k.add(node);
    }


    /**
     * Raises size to q (orientation 0) or t, then lowers it to r or u only when that bound is
     * positive. Example: q 20 and r 100 turn 150 into 100 and 10 into 20.
     */
    protected final int clampSize(int size, int orientation) {
        int maxSize;
        if (orientation == 0) {
            u9 owner = this.widget;
            maxSize = owner.r;
            int value = Math.max(owner.q, size);
            if (maxSize > 0)
                value = Math.min(maxSize, value);
            if (value != size) return value;
        } else {
            u9 owner = this.widget;
            maxSize = owner.u;
            int value = Math.max(owner.t, size);
            if (maxSize > 0)
                value = Math.min(maxSize, value);
            if (value != size) return value;
        }
        return size;
    }


    /**
     * Returns the target widget's node for the anchor's type, with BASELINE using the k node of
     * owner.e; null when there is no target or the type is unlisted.
     */
    protected final gd getAnchorGuide(q9 anchor) {
        gd node;
        q9 target = anchor.f;
        if (target == null) {
            return null;
        }
        u9 owner = target.d;
        switch (target.e) {
            case LEFT:
                node = owner.d.start;
                break;
            case RIGHT:
                node = owner.d.end;
                break;
            case TOP:
                node = owner.e.start;
                break;
            case BOTTOM:
                node = owner.e.end;
                break;
            case BASELINE:
                node = owner.e.k;
                break;
            default:
                node = null;
                break;
        }
        return node;
    }


    /**
     * The run is chosen by orientation, not by anchor type, so LEFT and TOP give its start and
     * RIGHT and BOTTOM its end.
     */
    protected final gd getAnchorGuideForOrientation(q9 anchor, int orientation) {
        DimensionRun run;
        q9 target = anchor.f;
        if (target == null) {
            return null;
        }
        u9 owner = target.d;
        if (orientation == 0)
            run = owner.d;
        else {
            run = owner.e;
        }
        switch (target.e) {
            case LEFT:
            case TOP:
                return run.start;
            case RIGHT:
            case BOTTOM:
                return run.end;
            default:
                return null;
        }
    }

    /**
     * Returns widgetRun.g only when widgetRun.j is set, otherwise 0.
     */
    public long getResolvedValue() {
        od dimension = this.widgetRun;
        if (dimension.j) {
            return dimension.g;
        }
        return 0;
    }

    public boolean isResolved() {
        return resolved;
    }


    protected void onAdded(ad dependency) {
    }


    protected void onRemoved(ad dependency) {
    }


    /**
     * Both anchors need a target, as the nodes are read without a null check, and nothing happens
     * until both have j set. Example with bias 0.5: node g 10 plus e() 5 gives startPos 15, node g
     * 110 minus e() 5 gives endPos 105; size 50 leaves freeSpace 40, so start is (int)(15 + 0.5 +
     * 20) = 35 and end 85.
     */
    protected void resolveAnchors(ad dependency, q9 startAnchor, q9 endAnchor, int orientation) {
        gd startNode = getAnchorGuide(startAnchor);
        gd endNode = getAnchorGuide(endAnchor);
        if (startNode.j && endNode.j) {
            int startPos = startNode.g + startAnchor.e();
            int endPos = endNode.g - endAnchor.e();
            int distance = endPos - startPos;
            // Only a MATCH_CONSTRAINT run whose size is still unset derives it from the distance.
            if (!this.widgetRun.j && this.dimensionBehaviour == u9.b.MATCH_CONSTRAINT) {
                applyMatchConstraint(orientation, distance);
            }
            od dimension = this.widgetRun;
            if (!dimension.j) {
                return;
            }
            // A size equal to the distance fills the gap exactly, so bias does not matter.
            if (dimension.g == distance) {
                this.start.d(startPos);
                this.end.d(endPos);
                return;
            }
            u9 owner = this.widget;
            float bias = orientation == 0 ? owner.w() : owner.M();
            // Anchors sharing one node center the run on it and drop the e() offsets.
            if (startNode == endNode) {
                bias = 0.5f;
                startPos = startNode.g;
                endPos = endNode.g;
            }
            int freeSpace = (endPos - startPos) - this.widgetRun.g;
            this.start.d((int) (startPos + 0.5f + (freeSpace * bias)));
            // End is derived from start, so end minus start always equals the size.
            this.end.d(this.start.g + this.widgetRun.g);
        }
    }


    /**
     * Sets widgetRun by type or returns leaving it unset when an input is missing. Type 2: parent
     * size 200 times s 0.25 gives (int)(50 + 0.5) = 50 before clamping; type 3 with ratio 2 and
     * owner.e size 50 gives 100 for orientation 0, while orientation 1 divides owner.d's size by
     * the ratio.
     */
    private void applyMatchConstraint(int orientation, int size) {
        int newSize;
        int type = this.matchConstraintsType;
        if (type != 0) {
            if (type == 1) {
                newSize = Math.min(clampSize(this.widgetRun.m, orientation), size);
            } else if (type == 2) {
                u9 parent = this.widget.I();
                if (parent != null) {
                    od parentDimension = (orientation == 0 ? parent.d : parent.e).widgetRun;
                    if (parentDimension.j) {
                        u9 owner = this.widget;
                        newSize = clampSize((int) ((parentDimension.g * (orientation == 0 ? owner.s : owner.v)) + 0.5f), orientation);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if (type == 3) {
                u9 owner = this.widget;
                DimensionRun run = owner.d;
                DimensionRun otherRun = owner.e;
                u9.b runBehaviour = run.dimensionBehaviour;
                u9.b matchConstraint = u9.b.MATCH_CONSTRAINT;
                // When both axes use type 3, neither size can come from the other, so nothing is
                // set.
                if (runBehaviour != matchConstraint || run.matchConstraintsType != 3 || otherRun.dimensionBehaviour != matchConstraint || otherRun.matchConstraintsType != 3) {
                    if (orientation == 0)
                        run = otherRun;

                    if (run.widgetRun.j) {
                        float ratio = owner.t();
                        if (orientation == 1) {
                            newSize = (int) ((run.widgetRun.g / ratio) + 0.5f);
                        } else {
                            newSize = (int) ((ratio * run.widgetRun.g) + 0.5f);
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            newSize = clampSize(size, orientation);
        }
        this.widgetRun.d(newSize);
    }

    enum Behavior {
        NONE,
        START,
        END,
        CENTER
    }


}
