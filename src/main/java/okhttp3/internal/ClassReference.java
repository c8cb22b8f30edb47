/*
 * Class reference used when reflection support is absent; it wraps a Java Class and bases equals,
 * hashCode and toString on it.
 */
package okhttp3.internal;

public final class ClassReference implements ClassBasedContainer {
    private final Class<?> type;

    public ClassReference(Class<?> jClass, String moduleName) {
        KotlinChecks.checkNotNullParameter(jClass, "jClass");
        // moduleName is only checked, not stored, so references that differ only by module compare
        // equal.
        KotlinChecks.checkNotNullParameter(moduleName, "moduleName");
        this.type = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ClassReference) && KotlinChecks.areEqual(getJavaClass(), ((ClassReference) other).getJavaClass());
    }

    @Override
    public int hashCode() {
        return getJavaClass().hashCode();
    }

    @Override
    public String toString() {
        return getJavaClass().toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public Class<?> getJavaClass() {
        return this.type;
    }
}
