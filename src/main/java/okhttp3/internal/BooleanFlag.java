/*
 * Boolean flag built on xq2; newFlag passes the name and the boxed default to the base
 * constructor, always with type 1.
 */
package okhttp3.internal;

public final class BooleanFlag<T> extends xq2<T> {
    public BooleanFlag(boolean defaultValue) {
        super(null, null, 1);
    }

    protected BooleanFlag(String flagName, T value, int type) {
        super(flagName, value, type);
    }

	public static xq2<Boolean> newFlag(String flagName, boolean defValue) {
        return new BooleanFlag<>(flagName, Boolean.valueOf(defValue),1);
    }
}
