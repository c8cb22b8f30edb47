package okhttp3.internal;

/**
 * Subclasses only supply lookup. Any non-null entry it returns wins, and ResolvedName.of is used
 * only for names it does not know.
 */
public abstract class Resolver {

    /**
     * Returns a resolver whose lookup always returns null.
     */
    public static Resolver createDefault() {
        return new Resolver() {
            @Override
            public ResolvedName lookup(String domainName) {
                return null;
            }
        };
    }

    /**
     * Returns the entry for the given name, or null if there is none.
     */
    public abstract ResolvedName lookup(String domainName);

    /**
     * Looks the name up and falls back to {@link ResolvedName#of(String)} when lookup returns null.
     */
    public final ResolvedName resolve(String domainName) {
        ResolvedName ret = lookup(domainName);
        return ret == null ? ResolvedName.of(domainName) : ret;
    }
}
