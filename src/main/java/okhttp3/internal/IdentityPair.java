/*
 * Key that pairs an object, compared by reference, with an int code; two pairs are equal only for
 * the same instance and code.
 */
package okhttp3.internal;

final class IdentityPair {
    private final int code;
    private final Object target;

    IdentityPair(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityPair)) {
            return false;
        }
        IdentityPair identityPair = (IdentityPair) obj;
        return this.target == identityPair.target && this.code == identityPair.code;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash to match reference equality, e.g. identity hash 2 and code 3 give
        // 131073.
        return (System.identityHashCode(this.target) * 65535) + this.code;
    }
}
