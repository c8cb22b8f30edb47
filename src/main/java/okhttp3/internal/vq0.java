package okhttp3.internal;

/**
 * The User-Agent of the system HTTP stack; hands on to UserAgents.
 */
public class vq0 {

    public static String a() {
        return UserAgents.getSystemUserAgent();
    }
}
