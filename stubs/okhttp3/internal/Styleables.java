// Stand-in for the AppCompat R.styleable SeekBar entries, on the framework attributes of the same names.
package okhttp3.internal;

public final class Styleables {
    public static final int[] SeekBar = {android.R.attr.thumb, android.R.attr.tickMark,
            android.R.attr.tickMarkTint, android.R.attr.tickMarkTintMode};
    public static final int SeekBar_thumb = 0;
    public static final int SeekBar_tickMark = 1;
    public static final int SeekBar_tickMarkTint = 2;
    public static final int SeekBar_tickMarkTintMode = 3;
}
