// Stand-in for the androidx.core font-request piece: results of a font-provider query, over the framework FontsContract results.
package okhttp3.internal;

import android.provider.FontsContract;

public final class FontFetchResults {
    /** The fonts a provider returned and its status (0 = ok, 1 = unexpected data). */
    public static final class FontFamilyResult {
        private final FontsContract.FontFamilyResult result;

        FontFamilyResult(FontsContract.FontFamilyResult result) {
            this.result = result;
        }

        public int getStatusCode() {
            return result.getStatusCode();
        }

        public FontInfo[] getFonts() {
            FontsContract.FontInfo[] fonts = result.getFonts();
            FontInfo[] out = new FontInfo[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                out[i] = new FontInfo(fonts[i]);
            }
            return out;
        }
    }

    /** One font file of a provider (result 0 = ok). */
    public static final class FontInfo {
        final FontsContract.FontInfo info;

        FontInfo(FontsContract.FontInfo info) {
            this.info = info;
        }

        public int getResultCode() {
            return info.getResultCode();
        }
    }
}
