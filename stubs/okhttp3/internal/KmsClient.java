// Stand-in for a Tink (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface KmsClient {
    boolean supports(String keyUri);
}
