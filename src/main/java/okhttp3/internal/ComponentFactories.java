/*
 * Builds ComponentSpec entries that publish VersionEntry values: either a fixed name and tag pair,
 * or a tag whose value a resolver computes from a Context.
 */
package okhttp3.internal;

import android.content.Context;

public class ComponentFactories {

    private static VersionEntry buildWithContext(String tag, Resolver<Context> identifierResolver, ComponentLookup container) {
        Context context = (Context) container.get(Context.class);
        return VersionEntry.create(tag, identifierResolver.resolve(context));
    }

    public static ComponentSpec<?> createNamed(String name, String tag) {
        return ComponentSpec.ofValue(VersionEntry.create(name, tag), VersionEntry.class);
    }

    /**
     * Declares Context as a required dependency so the container can supply it; the resolver runs
     * only when the factory is invoked, not when the spec is built.
     */
    public static ComponentSpec<?> createWithContext(String tag, Resolver<Context> resolver) {
        return ComponentSpec.builder(VersionEntry.class)
                .add(DependencySpec.required(Context.class))
                .factory(container -> buildWithContext(tag, resolver, container))
                .build();
    }

    public interface Resolver<T> {
        String resolve(T input);
    }
}
