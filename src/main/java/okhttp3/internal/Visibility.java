/*
 * Declares four constants whose ordinals run 0 to 3 in the declared order.
 */
package okhttp3.internal;

/**
 * Visibility levels.
 */
public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
