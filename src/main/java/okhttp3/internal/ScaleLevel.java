/*
 * Three scale levels, LOW, NORMAL and HIGH, each declared with a float factor.
 */
package okhttp3.internal;

public enum ScaleLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    ScaleLevel(float i) {}
}
