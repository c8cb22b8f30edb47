package okhttp3.internal;

import java.util.List;

/**
 * One playable source row of the video search (VidApi): either a single file, or parallel lists
 * of stream URLs and their quality names to choose from.
 */
public class mr0 {
    private final String id;
    private final boolean hasQualities;
    private final String file;
    private final String title;
    private final List<String> urls;
    private final List<String> names;
    private final String referer;
    private final String service;

    public mr0(String id, boolean hasQualities, String file, String title, List<String> urls, List<String> names) {
        this(id, hasQualities, file, title, urls, names, null, null);
    }

    /**
     * A non-null referer makes the click handler pass {url, referer, service} JSON to the player.
     */
    public mr0(String id, boolean hasQualities, String file, String title, List<String> urls, List<String> names, String referer, String service) {
        this.id = id;
        this.hasQualities = hasQualities;
        this.file = file;
        this.title = title;
        this.urls = urls;
        this.names = names;
        this.referer = referer;
        this.service = service;
    }

    public String a() {
        return title;
    }

    public String b() {
        return file;
    }

    public List<String> c() {
        return urls;
    }

    public String d() {
        return id;
    }

    public List<String> e() {
        return names;
    }

    public String f() {
        return referer;
    }

    public String g() {
        return service;
    }

    public boolean h() {
        return hasQualities;
    }
}
