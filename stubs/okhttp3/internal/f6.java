// Stand-in for the R8-renamed ConstraintLayout solver piece: chain constraints (adds none here).
package okhttp3.internal;

import java.util.ArrayList;

public final class f6 {
    public static void b(v9 container, lr system, ArrayList<u9> widgets, int orientation) {
    }
}
