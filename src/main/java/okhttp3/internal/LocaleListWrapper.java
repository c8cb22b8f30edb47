/*
 * Wraps a LocaleList behind xr, passing get, hashCode and toString through and comparing equality
 * against the other xr's a() value.
 */
package okhttp3.internal;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListWrapper implements xr {

	private final LocaleList localeList;

	LocaleListWrapper(LocaleList localeList) {
		this.localeList = localeList;
	}

	@Override
	public Object a() {
		return localeList;
	}

	@Override
	public boolean equals(Object obj) {
		// obj must be an xr; other types throw ClassCastException and null throws
		// NullPointerException.
		return localeList.equals(((xr) obj).a());
	}

	@Override
	public Locale get(int index) {
		return localeList.get(index);
	}

	@Override
	public int hashCode() {
		return localeList.hashCode();
	}

	@Override
	public String toString() {
		return localeList.toString();
	}
}
