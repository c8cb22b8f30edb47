// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class r92 {
    public static Object a(android.os.Parcel a0, android.os.Parcelable.Creator<android.os.Bundle> a1) {
        return null;
    }

    public static void c(android.os.Parcel a0, boolean a1) {
    }

    public static void e(android.os.Parcel a0, android.os.Bundle a1) {
    }

    public static void f(android.os.Parcel a0, fn a1) {
    }

    public static void f(android.os.Parcel a0, ps2 a1) {
    }

    public static void f(android.os.Parcel a0, to2 a1) {
    }

    public static void f(android.os.Parcel a0, ws2 a1) {
    }
}
