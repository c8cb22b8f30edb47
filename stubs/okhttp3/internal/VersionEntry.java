// Stand-in for the firebase-components piece: a library name and version pair.
package okhttp3.internal;

public final class VersionEntry {
    private final String name;
    private final String version;

    private VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static VersionEntry create(String name, String version) {
        return new VersionEntry(name, version);
    }
}
