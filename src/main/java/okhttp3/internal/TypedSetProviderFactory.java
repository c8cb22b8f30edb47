/*
 * Implements rn5 by wrapping a Set in xs3: create wraps a given set, while z first reads the set
 * from the stored provider cast to eo5.
 */
package okhttp3.internal;

import java.util.Set;

public final class TypedSetProviderFactory implements rn5<xs3> {

    private final go5<Set<gx3<zs3>>> provider;

    public TypedSetProviderFactory(go5<Set<gx3<zs3>>> provider1) {
        this.provider = provider1;
    }

    public static xs3 create(Set<gx3<zs3>> set) {
        return new xs3(set);
    }

    @Override
    public final xs3 z() {
        Set set = ((eo5) provider).z();
        return new xs3(set);
    }
}
