// Stand-in for the Guava (bundled in play-services-ads) comparison chain that has not settled yet.
package okhttp3.internal;

import java.util.Comparator;

public class OpenCompareChain extends CompareChain {
    public OpenCompareChain() {
        super(null);
    }

    @Override
    public CompareChain compareInts(int i1, int i2) {
        return settle(Integer.compare(i1, i2));
    }

    @Override
    public <T> CompareChain compareObjects(T o1, T o2, Comparator<T> con) {
        return settle(con.compare(o1, o2));
    }

    @Override
    public CompareChain compareFalseFirst(boolean b1, boolean b2) {
        return settle(Boolean.compare(b1, b2));
    }

    @Override
    public CompareChain compareTrueFirst(boolean b1, boolean b2) {
        return settle(Boolean.compare(b2, b1));
    }

    @Override
    public int getResult() {
        return 0;
    }

    private static CompareChain settle(int result) {
        return result < 0 ? less() : result > 0 ? greater() : equal();
    }
}
