/*
 * Process-wide list of KmsClient instances, searched in order for one that supports a key URI.
 * CopyOnWriteArrayList lets the search iterate a snapshot without locking. When no client matches,
 * a GeneralSecurityException is thrown through sneakyThrow without being declared.
 */
package okhttp3.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClientRegistry {
    private static final CopyOnWriteArrayList<KmsClient> clients = new CopyOnWriteArrayList();

    /**
     * Returns the first client that supports keyUri.
     */
    public static KmsClient getClient(String keyUri) {
        try {
            for (KmsClient client : clients) {
                if (client.supports(keyUri)) {
                    return client;
                }
            }

            // valueOf turns a null keyUri into "null", so building the message cannot fail.
            String valueOf = String.valueOf(keyUri);
            throw new GeneralSecurityException(valueOf.length() != 0 ? "No KMS client does support: ".concat(valueOf) : new String("No KMS client does support: "));
        } catch (Throwable thrown) {
            // Catching Throwable also rethrows anything that supports() throws, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
