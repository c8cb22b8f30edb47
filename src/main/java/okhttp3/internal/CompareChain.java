/*
 * Abstract base for chained comparisons, which starts from the shared EQUAL instance that begin()
 * returns. The package-private equal, less and greater accessors return three shared singletons:
 * an OpenCompareChain, and two SettledCompareChains built on -1 and 1. Subclasses supply the
 * compare steps and the result that getResult returns.
 */
package okhttp3.internal;

import java.util.Comparator;

public abstract class CompareChain {
  private static final CompareChain EQUAL = new OpenCompareChain();
  private static final CompareChain LESS = new SettledCompareChain(-1);
  private static final CompareChain GREATER = new SettledCompareChain(1);

  /**
   * The ChainAccessTag argument is accepted and then ignored.
   */
  CompareChain(ChainAccessTag tag) {}

  public abstract CompareChain compareInts(int i1, int i2);

  public abstract <T> CompareChain compareObjects(T o1, T o2, Comparator<T> con);

  public abstract CompareChain compareFalseFirst(boolean b1, boolean b2);

  public abstract CompareChain compareTrueFirst(boolean b1, boolean b2);

  public abstract int getResult();

  public static CompareChain begin() {
    return EQUAL;
  }

  static CompareChain equal() {
    return EQUAL;
  }

  static CompareChain less() {
    return LESS;
  }

  static CompareChain greater() {
    return GREATER;
  }
}
