/*
 * Interface with an untyped accessor a() and an indexed get that returns a Locale.
 */
package okhttp3.internal;

import java.util.Locale;

interface xr {
    Object a();

    Locale get(int index);
}
