// Stand-in for the R8-renamed Material R.attr entries (theme, materialThemeOverlay); no such attributes exist in this build, so 0.
package okhttp3.internal;

public final class s20 {
    public static final int R = 0;
    public static final int z = 0;
}
