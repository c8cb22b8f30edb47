/*
 * Callback interface with two methods, each taking one boolean.
 */
package okhttp3.internal;

public interface vj5 {
    void d(boolean value);

    void e(boolean value);
}
