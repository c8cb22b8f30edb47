// Stand-in for the Glide-like image library piece: a resource that can be prepared ahead of use.
package okhttp3.internal;

public interface Initializable {
    void initialize();
}
