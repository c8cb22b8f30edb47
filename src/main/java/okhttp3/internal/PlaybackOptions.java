/*
 * Option holder whose fields all have fixed final values, so every instance is identical. equals
 * compares only tag, which is always null, so any two instances are equal. hashCode throws a
 * NullPointerException, so instances cannot be used as keys in hash-based collections.
 */
package okhttp3.internal;

import android.text.TextUtils;

public final class PlaybackOptions {

    public final String tag = null;

    public final boolean enabled = false;

    public final boolean visible = true;

    public final int maxWidth = Integer.MAX_VALUE;
    public final int maxHeight = Integer.MAX_VALUE;
    public final int maxBitrate = Integer.MAX_VALUE;

    public final boolean audioEnabled = true;
    public final boolean subtitlesEnabled = true;
    public final int minWidth = Integer.MAX_VALUE;
    public final int minHeight = Integer.MAX_VALUE;

    public final boolean fullscreen = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaybackOptions that = (PlaybackOptions) o;

        // TextUtils.equals treats two nulls as equal, so this comparison is true for every pair of
        // instances.
        return TextUtils.equals(this.tag, that.tag);
    }

    // Hashing is not supported.
    @Override
    public int hashCode() {
        throw null;
    }

}
