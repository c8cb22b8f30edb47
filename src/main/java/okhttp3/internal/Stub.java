/*
 * Empty, non-final class with no members.
 */
package okhttp3.internal;

public class Stub {
}
