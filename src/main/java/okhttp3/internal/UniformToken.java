/*
 * All instances equal each other and share hash code 1, so any UniformToken acts as the same map
 * key.
 */
package okhttp3.internal;

public final class UniformToken {

    public UniformToken(boolean isDefault) {
    }

    public final static UniformToken DEFAULT = new UniformToken(false);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument has no class and so compares false.
        Class<?> cls = o != null ? o.getClass() : null;
        return cls != null && UniformToken.class == cls;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

}
