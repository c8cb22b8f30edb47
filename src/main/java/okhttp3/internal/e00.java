package okhttp3.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular-expression helpers used to cut values out of HTML pages and response headers.
 */
public class e00 {
    /**
     * Returns the first capture group of the first match, or "" when the text is null or nothing
     * matches, so callers can trim or replace the result without a null check.
     */
    public static String a(String text, String regex) {
        if (text == null) {
            return "";
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find() && matcher.groupCount() > 0 && matcher.group(1) != null) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * Returns every whole match in order; empty when the text is null or nothing matches.
     */
    public static List<String> d(String text, String regex) {
        List<String> matches = new ArrayList<>();
        if (text == null) {
            return matches;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }
}
