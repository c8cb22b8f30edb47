// Stand-in for the Guava (bundled in play-services-ads) comparison chain whose result is fixed.
package okhttp3.internal;

import java.util.Comparator;

/**
 * Ignores every comparison, so getResult always returns the value given to the constructor.
 */
public class SettledCompareChain extends CompareChain {
    private final int result;

    public SettledCompareChain(int result) {
        super(null);
        this.result = result;
    }

    @Override
    public CompareChain compareInts(int i1, int i2) {
        return this;
    }

    @Override
    public <T> CompareChain compareObjects(T o1, T o2, Comparator<T> con) {
        return this;
    }

    @Override
    public CompareChain compareFalseFirst(boolean b1, boolean b2) {
        return this;
    }

    @Override
    public CompareChain compareTrueFirst(boolean b1, boolean b2) {
        return this;
    }

    @Override
    public int getResult() {
        return result;
    }
}
