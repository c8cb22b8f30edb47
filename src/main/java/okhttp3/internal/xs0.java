package okhttp3.internal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class xs0 {
    /**
     * Id of the chain the widgets of this chain were moved to
     */
    private int e = -1;
    /**
     * Entries created for each widget on the last measure
     */
    ArrayList<a> d = null;

    /**
     * Shared by all instances and incremented in the constructor, so chain ids are 0, 1, 2 and so
     * on in creation order.
     */
    static int f;
    /**
     * id of the current widget chain
     */
    int b = -1;

    // Direction: horizontal (= 0), vertical (= 1) or both (= 2)
    int c = 0;

    /**
     * List of the widgets inside this chain
     */
    ArrayList<u9> a = new ArrayList<>();

    /**
     * @param type the orientation of the chain
     */
    public xs0(int type) {
        this.b = f++;
        this.c = type;
    }

    private String e() {
        // Only orientations 0, 1 and 2 have names. Any other value prints as "Unknown".
        if (c == 0) {
            return "Horizontal";
        } else if (c == 1) {
            return "Vertical";
        } else if (c == 2) {
            return "Both";
        } else {
            return "Unknown";
        }
    }

    /**
     * Add the widget to the chain
     *
     * @param widget the widget we add to the chain
     * @return true if we added the widget explicitly to the chain list
     */
    public boolean a(u9 widget) {
        // Duplicates are rejected using equals, and the order of adding is kept.
        if (a.contains(widget)) {
            return false;
        }
        a.add(widget);
        return true;
    }

    /**
     * Moves the widgets into the chain this one was linked to, and drops this chain when it is empty
     *
     * @param chains global list of chains to check for links
     */
    public void b(ArrayList<xs0> chains) {
        // Size is read before any move. g copies widgets into the target but never empties this
        // list, so a chain that had widgets is not removed here.
        int size = a.size();
        if (e != -1 && size > 0) {
            // Every chain whose id equals e gets the widgets, in this chain's own orientation c.
            for (int i = 0; i < chains.size(); i++) {
                xs0 lastChain = chains.get(i);
                if (e == lastChain.b) {
                    g(c, lastChain);
                }
            }
        }
        if (size == 0) {
            chains.remove(this);
        }
    }

    /**
     * Return the id of the chain
     *
     * @return the chain id
     */
    public int c() {
        return b;
    }

    /**
     * Return the orientation of the current chain
     *
     * @return the orientation of the chain
     */
    public int d() {
        return c;
    }

    private int j(lr system, ArrayList<u9> list, int orientation) {
        // list must not be empty. f checks this before calling. The parent returned by I() must be
        // a v9, or the cast throws.
        v9 first = (v9) list.get(0).I();
        system.D();
        first.g(system, false);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).g(system, false);
        }
        // f6.b runs only for the orientation being measured, and only when first's x0 (horizontal)
        // or y0 (vertical) is positive.
        if (orientation == 0 && first.x0 > 0) {
            f6.b(first, system, list, 0);
        }
        if (orientation == 1 && first.y0 > 0) {
            f6.b(first, system, list, 1);
        }
        // A solver failure is printed, not rethrown. Measuring then carries on with whatever
        // values the solver holds.
        try {
            system.z();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // d is replaced on every measure, with one entry per widget in list order.
        d = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            u9 widget = list.get(i);
            a ref = new a(widget, system, orientation);
            d.add(ref);
        }
        // now compute the size along the orientation
        int distance = 0;
        // The size is the distance between first's two anchors along the orientation: left 10 and
        // right 250 give 240. Every orientation other than 0 uses the vertical anchors.
        if (orientation == 0) {
            int left = system.x(first.F);
            int right = system.x(first.H);
            system.D();
            distance = right - left;
        } else {
            int top = system.x(first.G);
            int bottom = system.x(first.I);
            system.D();
            distance = bottom - top;
        }
        return distance;
    }

    /**
     * We measure the chain and layout the widgets inside the chain.
     *
     * @param system      the solver that we are inserting our equations into
     * @param orientation the orientation of the chain (horizontal or vertical)
     * @return the size that the chain will take
     */
    public int f(lr system, int orientation) {
        if (a.size() == 0) {
            return 0;
        }
        return j(system, a, orientation);
    }

    /**
     * Adds all the widgets of the current chain to the target one
     *
     * @param orientation   the orientation of the chain (horizontal or vertical)
     * @param targetChain   the target chain in which to move the content of the current chain
     */
    public void g(int orientation, xs0 targetChain) {
        // A widget already in the target is skipped there, but its m0 (orientation 0) or n0 (other
        // orientations) is still set to the target id.
        for (u9 widget : a) {
            targetChain.a(widget);
            if (orientation == 0) {
                widget.m0 = targetChain.c();
            } else {
                widget.n0 = targetChain.c();
            }
        }
        // e now names the target, so a later b() call moves these widgets there again.
        e = targetChain.b;
    }

    /**
     * Reads the widget's anchor values from the solver
     *
     */
    class a {

        public a(u9 widget, lr system, int orientation) {
            new WeakReference<u9>(widget);
            system.x(widget.F);
            system.x(widget.G);
            system.x(widget.H);
            system.x(widget.I);
            system.x(widget.J);
        }
    }

    @Override
    public String toString() {
        // Produces text such as "Horizontal [3] < w1 w2 >", using r() for each widget.
        String str = e() + " [" + b + "] <";
        for (u9 widget : a) {
            str += " " + widget.r();
        }
        str += " >";
        return str;
    }

    public void h(boolean visible) {
    }

    /**
     * Changes only the orientation. Widgets already in the chain are not moved.
     */
    public void i(int type_) {
        c = type_;
    }
}
