/*
 * Replaces each backslash-u escape with the character given by its four hex digits, rescanning
 * from the start after every replacement.
 */
package okhttp3.internal;

public class UnicodeDecoder{
    public static String decodeUnicodeEscapes(String s) {
        int k = s.indexOf("\\u");
        // Decoding stops at the first escape with fewer than four characters after it, and non-hex
        // digits make parseInt throw NumberFormatException.
        while (k > -1 && k <= s.length() - 6) {
            int c = Integer.parseInt(s.substring(k + 2, k + 6), 16);
            s = s.substring(0, k) + (char) c + s.substring(k + 6);
            k = s.indexOf("\\u");
        }
        return s;

    }
}
