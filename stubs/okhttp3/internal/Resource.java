// Stand-in for the Glide-like image library piece: a loaded resource.
package okhttp3.internal;

public interface Resource<Z> {
    Z get();

    Class<Z> getResourceClass();

    int getSize();

    void recycle();
}
