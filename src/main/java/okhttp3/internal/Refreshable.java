/*
 * Callback interface with one refresh method that takes no arguments and returns nothing.
 */
package okhttp3.internal;

public interface Refreshable {

    void refresh();
}
