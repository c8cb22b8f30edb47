/*
 * Key whose identity is the wrapped object, which is passed through d10.d when stored. equals and
 * hashCode delegate to that object, and only another ObjectKey can be equal. a feeds the bytes of
 * the object's toString, encoded with dq.a, into the digest.
 */
package okhttp3.internal;

import java.security.MessageDigest;

public final class ObjectKey implements dq {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = d10.d(object);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(dq.a));
    }

    @Override public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override public int hashCode() {
        return object.hashCode();
    }

    @Override public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
