// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public interface cn {
    okhttp3.internal.AdapterWrapper b(String a0, org.json.JSONObject a1);
}
