// Stand-in for the androidx.core font-request piece: a downloadable-font request.
package okhttp3.internal;

public final class FontRequest {
    private final String providerAuthority;
    private final String providerPackage;
    private final String query;

    /**
     * Unlike the androidx FontRequest, this stub takes no certificates and does not reject null
     * arguments.
     */
    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
    }

    public String getProviderAuthority() {
        return providerAuthority;
    }

    public String getProviderPackage() {
        return providerPackage;
    }

    public String getQuery() {
        return query;
    }

    public String getIdentifier() {
        return providerAuthority + "-" + providerPackage + "-" + query;
    }
}
