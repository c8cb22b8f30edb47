// Stand-in for the androidx.core font-request piece: builds a typeface from provider fonts; hands on to the framework FontsContract.
package okhttp3.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.provider.FontsContract;

final class TypefaceLoader {
    static Typeface createTypeface(Context context, CancellationSignal signal, FontFetchResults.FontInfo[] fonts, int style) {
        FontsContract.FontInfo[] frameworkFonts = new FontsContract.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            frameworkFonts[i] = fonts[i].info;
        }
        Typeface typeface = FontsContract.buildTypeface(context, signal, frameworkFonts);
        return typeface == null ? null : Typeface.create(typeface, style);
    }
}
