// Stand-in for the R8-renamed ConstraintLayout solver piece: a dependency node (resolved value g once j is set).
package okhttp3.internal;

import java.util.ArrayList;
import java.util.List;

public class gd implements ad {
    final ad run;
    public final List<ad> k = new ArrayList<>();
    public final List<ad> l = new ArrayList<>();
    public int f;
    public int h;
    public od i;
    public boolean j;
    public int g;

    public gd(ad run) {
        this.run = run;
    }

    /** Resolves this node to the given value. */
    public void d(int value) {
        if (!j) {
            j = true;
            g = value;
        }
    }

    @Override
    public void a(ad dependency) {
    }
}
