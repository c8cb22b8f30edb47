// Stand-in for the library resolved-name entry returned by Resolver.
package okhttp3.internal;

public class ResolvedName {
    private final String name;

    ResolvedName(String name) {
        this.name = name;
    }

    static ResolvedName of(String name) {
        return new ResolvedName(name);
    }
}
