package okhttp3.internal;

/** File name for a download that has no title: "video_" and the current time in milliseconds. */
public final class DefaultFileName {
    public static String generate() {
        return "video_" + System.currentTimeMillis() + ".mp4";
    }
}
