// Stand-in for the firebase-components piece: the container a component factory reads its dependencies from.
package okhttp3.internal;

public interface ComponentLookup {
    <T> T get(Class<T> type);
}
