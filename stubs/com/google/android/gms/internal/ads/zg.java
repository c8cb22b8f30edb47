// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class zg {
    public zg.V v;

    public zg(tg a0, u4 a1, boolean a2) {
    }

    public android.webkit.WebResourceResponse w(String a0, Object a1) {
        return null;
    }

    public static class V {
        public void recordRequest(String a0, java.util.Map<String,String> a1, int a2) {
        }
    }
}
