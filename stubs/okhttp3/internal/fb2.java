// Stand-in for the R8-renamed play-services-measurement script-value piece: a named list of values.
package okhttp3.internal;

import java.util.List;

public final class fb2 implements fa2 {
    private final String name;
    private final List<fa2> values;

    public fb2(String name, List<fa2> values) {
        this.name = name;
        this.values = values;
    }
}
