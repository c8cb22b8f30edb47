// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class q92 {
    public q92(String a0) {
    }

    public to2 A() {
        return null;
    }

    public void N1(fn a0) {
    }

    public void V1(Object a0) {
    }

    public fn b(String a0) {
        return null;
    }

    public void b2(ts2 a0) {
    }

    public boolean f(Object a0) {
        return false;
    }

    public fn i() {
        return null;
    }

    public void i0(fn a0) {
    }

    public void j(Object a0) {
    }

    public ws2 k() {
        return null;
    }

    public fn l() {
        return null;
    }

    public ps2 m() {
        return null;
    }

    public void m2(fn a0) {
    }

    public void m3(String a0, fn a1) {
    }

    public void m5(fn a0) {
    }

    public String n() {
        return null;
    }

    public String o() {
        return null;
    }

    public String p() {
        return null;
    }

    public void p3(ot2 a0, String a1) {
    }

    public String q() {
        return null;
    }

    protected boolean q5(int a0, android.os.Parcel a1, android.os.Parcel a2, int a3) {
        return false;
    }

    public String r() {
        return null;
    }

    public void t() {
    }

    public java.util.List v() {
        return null;
    }

    public android.os.Bundle z() {
        return null;
    }
}
