package okhttp3.internal;

public class JsonExtractor {
    /**
     * Returns the part of the string starting at its first '{'.
     * @param input The string that includes a json object
     * @return raw json string
     */
    public static String extractJson(String input) {
        // Keeps everything from the first '{' onward, including any trailing text. Example:
        // "x={\"a\":1}" gives "{\"a\":1}". With no '{', indexOf returns -1 and substring throws.
        return input.substring(input.indexOf("{"));
    }
}
