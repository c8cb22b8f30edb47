// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class l9 {
    public l9() {
    }

    public void a2(boolean a0) {
    }

    public boolean h() {
        return false;
    }

    public float i() {
        return 0;
    }

    public void j1(okhttp3.internal.VideoEventCallback a0) {
    }

    public float k() {
        return 0;
    }

    public float l() {
        return 0;
    }

    public int o() {
        return 0;
    }

    public okhttp3.internal.VideoEventCallback p() {
        return null;
    }

    public void q() {
    }

    public void r() {
    }

    public boolean s() {
        return false;
    }

    public void t() {
    }

    public boolean u() {
        return false;
    }
}
