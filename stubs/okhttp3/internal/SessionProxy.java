// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface SessionProxy {
    void clearSession();

    void recordBundle(android.os.Bundle a0);

    void setBundle(android.os.Bundle a0);

    boolean validateBundle(android.os.Bundle a0);
}
