/*
 * Declares an empty interface with seven type parameters and no methods.
 */
package okhttp3.internal;

public interface vj<P1, P2, P3, P4, P5, P6, RT> {
}
