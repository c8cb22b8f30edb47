/*
 * Declares an empty final class with no members or behavior.
 */
package okhttp3.internal;

public final class Helpers {}
