package okhttp3.internal;

/**
 * Player links of the Filmix app API (VidApi, TrailerFinder) and the video links of Ustore. Both
 * services encode these links in a form of their own that is not known here, and no decoder is
 * written for it: the stand-in server's data is plain, so each link is returned as given.
 */
public class pq0 {

    /** Filmix "link" value, e.g. "http://host/path/[360,480,720].mp4". */
    public static String a(String link) {
        return link;
    }

    /** One Ustore "url" item. */
    public static String b(String url) {
        return url;
    }
}
