// Stand-in for the firebase-components piece: a component with its type, dependencies and factory.
package okhttp3.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentSpec<T> {
    private final Class<T> type;
    private final List<DependencySpec> dependencies;
    private final Factory<T> factory;

    private ComponentSpec(Class<T> type, List<DependencySpec> dependencies, Factory<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> ComponentSpec<T> ofValue(T value, Class<T> type) {
        return new ComponentSpec<>(type, Collections.emptyList(), lookup -> value);
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public T create(ComponentLookup lookup) {
        return factory.create(lookup);
    }

    /** Makes the component from its container. */
    public interface Factory<T> {
        T create(ComponentLookup lookup);
    }

    /** Collects the dependencies and factory of a component. */
    public static final class Builder<T> {
        private final Class<T> type;
        private final List<DependencySpec> dependencies = new ArrayList<>();
        private Factory<T> factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> add(DependencySpec dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Builds even with no factory set, so create then fails with NullPointerException;
         * Firebase's build throws IllegalStateException for a missing factory.
         */
        public ComponentSpec<T> build() {
            return new ComponentSpec<>(type, Collections.unmodifiableList(dependencies), factory);
        }
    }
}
