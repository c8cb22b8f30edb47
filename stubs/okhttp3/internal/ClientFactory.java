// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ClientFactory {
    public static Object create(android.content.Context a0, String a1, Object a2) {
        return null;
    }

    public Client get() {
        return null;
    }
}
