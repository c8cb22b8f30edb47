/*
 * Options object whose constructor discards every argument and stores false or null in all nine
 * fields. DEFAULT_INSTANCE and every other instance therefore hold the same state, and equals and
 * hashCode treat them as one value.
 */
package okhttp3.internal;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.a;

public final class EmptyOptions implements a.d {
    @RecentlyNonNull
    public static final EmptyOptions DEFAULT_INSTANCE = new EmptyOptions(false, false, null, false, null, null, false, null, null, null);

    private final boolean flagOne;
    private final boolean flagTwo;
    private final String labelOne;
    private final boolean flagThree;
    private final boolean flagFour;
    private final String labelTwo;
    private final String labelThree;
    private final Long numberOne;
    private final Long numberTwo;

    /**
     * Arguments never reach the fields; for example, passing true for x still leaves flagOne
     * false.
     */
    EmptyOptions(boolean x, boolean xx, String y, boolean z, String yy, String zz, boolean xz, Long n1, Long n2, OptionsMarker ignored) {
        this.flagOne = false;
        this.flagTwo = false;
        this.labelOne = null;
        this.flagThree = false;
        this.flagFour = false;
        this.labelTwo = null;
        this.labelThree = null;
        this.numberOne = null;
        this.numberTwo = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyOptions)) {
            return false;
        }
        // All five comparisons are between two nulls, so any two EmptyOptions instances compare
        // equal.
        return (ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(null, null));
    }

    @Override
    public final int hashCode() {
        // The array is built only from constants, so every instance hashes the same, which is
        // consistent with equals.
        Object[] arr = {false, false, null, false, false, null, null, null, null};
        return ObjectUtils.hash(arr);
    }
}
