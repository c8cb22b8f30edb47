/*
 * Declares one method that returns an AdSettings result.
 */
package okhttp3.internal;

public interface ResultProvider {
    AdSettings getResult();
}
