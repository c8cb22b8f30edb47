// Stand-in for the androidx.core array-backed locale list used below API 24.
package okhttp3.internal;

import java.util.Locale;

final class LocaleArraySource implements xr {
    private final Locale[] locales;

    LocaleArraySource(Locale... locales) {
        this.locales = locales.clone();
    }

    @Override
    public Object a() {
        return null;
    }

    @Override
    public Locale get(int index) {
        return index >= 0 && index < locales.length ? locales[index] : null;
    }
}
