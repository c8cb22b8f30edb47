// Stand-in for the ConstraintLayout solver piece: a dependency node (readable-name copy).
package okhttp3.internal;

import java.util.ArrayList;
import java.util.List;

public class DependencyNode implements Dependency {
    public int value;
    public boolean resolved;
    public boolean delegateToWidget;
    public Type type = Type.UNKNOWN;
    public final List<DependencyNode> dependencies = new ArrayList<>();
    public final List<DependencyNode> targets = new ArrayList<>();

    /** The side a node stands for. */
    public enum Type {
        UNKNOWN, LEFT, RIGHT, TOP, BOTTOM
    }

    public void resolve(int value) {
        if (!resolved) {
            resolved = true;
            this.value = value;
        }
    }

    public void clear() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        value = 0;
    }
}
