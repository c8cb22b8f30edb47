package okhttp3.internal;

/**
 * Declares no members; only the type itself exists.
 */
public final class Placeholder {}
