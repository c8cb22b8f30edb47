/*
 * Package-private subclass of lh that adds no members of its own.
 */
package okhttp3.internal;

class ReservedBase extends lh {
}
