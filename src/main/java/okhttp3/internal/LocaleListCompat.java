package okhttp3.internal;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper for accessing features in {@link android.os.LocaleList} introduced in SDK level 24
 * in a backwards compatible fashion.
 */
public final class LocaleListCompat {

    private xr impl;

    static {
        // The result is discarded.
        forLocales();
    }

    /**
     * Returns a new LocaleListCompat from the given list of Locale objects.
     *
     * @param list A list of Locale objects representing the languages in preference order.
     * @return A new LocaleListCompat.
     */
    public static LocaleListCompat forLocales(Locale... list) {
        // From API 24 the framework LocaleList is wrapped. Older versions use an array-backed
        // source.
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(new LocaleList(list));
        }
        return new LocaleListCompat(new LocaleArraySource(list));
    }

    /**
     * Both '-' and '_' are accepted, with '-' checked first. Up to three parts become language,
     * country and variant, and extra parts are ignored. For example, "en_US" gives language "en"
     * and country "US". Because trailing empty parts are kept, "en-" gives an empty country.
     */
    static Locale forLanguageTag(String str) {
        if (str.contains("-")) {
            String[] args = str.split("-", -1);
            if (args.length > 2) {
                return new Locale(args[0], args[1], args[2]);
            } else if (args.length > 1) {
                return new Locale(args[0], args[1]);
            } else if (args.length == 1) {
                return new Locale(args[0]);
            }
        } else if (!str.contains("_")) {
            return new Locale(str);
        } else {
            String[] args = str.split("_", -1);
            if (args.length > 2) {
                return new Locale(args[0], args[1], args[2]);
            } else if (args.length > 1) {
                return new Locale(args[0], args[1]);
            } else if (args.length == 1) {
                return new Locale(args[0]);
            }
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + str + "]");
    }

    /**
     * Returns a new LocaleListCompat corresponding to the given framework LocaleList object.
     *
     * @param list an instance of {@link android.os.LocaleList}.
     * @return A new LocaleListCompat.
     */
    public static LocaleListCompat wrap(LocaleList list) {
        return new LocaleListCompat(new LocaleListWrapper(list));
    }

    /**
     * The constructor is private. Instances come only from forLocales or wrap.
     */
    private LocaleListCompat(xr impl) {
        this.impl = impl;
    }

    /**
     * Retrieve a Locale at the specified index.
     *
     * @param index The index for the Locale to retrieve.
     * @return the Locale at the specified index.
     */
    public Locale get(int index) {
        return impl.get(index);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash both come from the wrapped source. Two lists are equal only when their
        // sources are equal.
        if (!(other instanceof LocaleListCompat)) {
            return false;
        }

        return impl.equals(((LocaleListCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
