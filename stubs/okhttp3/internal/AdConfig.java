// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdConfig {
    public Object extras;
    public org.json.JSONObject overlaySpec;
    public AdConfig.Response response;
    public Object serverParams;
    public java.util.List<AdDimensions> sizes;
    public static class Response {
        public AdSettings settings;
    }
}
