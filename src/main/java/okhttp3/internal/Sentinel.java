/*
 * Empty final class with no members, usable only as a distinct type or instance.
 */
package okhttp3.internal;

public final class Sentinel {
}
