/*
 * Adds no members of its own beyond those inherited from sp.
 */
package okhttp3.internal;

public interface VideoSource extends sp {
}
