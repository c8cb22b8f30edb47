// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public interface tg {
    void L0(Object a0);

    tg.PValue P();

    okhttp3.internal.ov5 U();

    boolean W0();

    okhttp3.internal.ov5 X();

    Object getContext();

    tg.K0 k0();

    tg.P1 p1();

    tg.S s();

    void s1();

    public static class K0 {
        public boolean i() {
            return false;
        }
    }

    public static class P1 {
        public void R() {
        }

        public void s() {
        }
    }

    public static class PValue {
        public void zza() {
        }
    }

    public static class S {
        public Object b;
    }
}
