package okhttp3.internal;

/**
 * Rows of VideoSourceAdapter: each row string carries a JSON object with quality, service and
 * translator. The form in which the rows were encoded is not known here and no decoder is written
 * for it, so a row is returned as given (plain JSON rows work as they are).
 */
public class SourceDecoder {

    public static String decode(String row) {
        return row;
    }
}
