/*
 * Holds a single int constant, themeId, for use as a resource id.
 */
package okhttp3.internal;

public final class ResourceIds {
    public static final int themeId = 2131821123;
}
