/*
 * Holds one resource id as a compile-time int constant.
 */
package okhttp3.internal;

public final class ResourceIds2 {
    public static final int resourceId = 2131034112;
}
