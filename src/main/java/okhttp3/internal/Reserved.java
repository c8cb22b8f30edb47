/*
 * Empty final class with no fields or methods.
 */
package okhttp3.internal;

public final class Reserved {

}
