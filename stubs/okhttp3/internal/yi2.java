// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class yi2 {
    public yi2(String a0, com.google.android.gms.internal.ads.zzcjf a1, String a2, org.json.JSONObject a3, boolean a4, boolean a5) {
    }
}
