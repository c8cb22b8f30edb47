// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class ue {
    public ue() {
    }

    public void c(String a0) {
    }

    public void d(Exception a0) {
    }

    public void d(okhttp3.internal.ResultData a0) {
    }
}
