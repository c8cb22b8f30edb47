/*
 * Reports a two-way state through the isOn and isOff queries.
 */
package okhttp3.internal;

public interface Status {
    boolean isOff();

    boolean isOn();
}
