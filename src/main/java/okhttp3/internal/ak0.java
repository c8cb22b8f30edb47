package okhttp3.internal;

/**
 * Query suffix appended to every Ustore URL; the key is a placeholder, as for the other service
 * tokens in the code.
 */
public class ak0 {

    public static String a = "&key=USTORE_KEY";
}
