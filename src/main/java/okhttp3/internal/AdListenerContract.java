/*
 * Interface that adds no members beyond BaseAdListener.
 */
package okhttp3.internal;

public interface AdListenerContract extends BaseAdListener {
}
