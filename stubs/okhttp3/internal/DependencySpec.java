// Stand-in for the firebase-components piece: a required dependency of a component.
package okhttp3.internal;

public final class DependencySpec {
    private final Class<?> type;

    private DependencySpec(Class<?> type) {
        this.type = type;
    }

    public static DependencySpec required(Class<?> type) {
        return new DependencySpec(type);
    }
}
