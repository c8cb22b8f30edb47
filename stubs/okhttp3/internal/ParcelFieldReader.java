// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ParcelFieldReader {
    public static void ensureAtEnd(android.os.Parcel a0, int a1) {
    }

    public static int getFieldId(int a0) {
        return 0;
    }

    public static boolean readBoolean(android.os.Parcel a0, int a1) {
        return false;
    }

    public static int readFieldHeader(android.os.Parcel a0) {
        return 0;
    }

    public static void skipField(android.os.Parcel a0, int a1) {
    }

    public static int validateHeader(android.os.Parcel a0) {
        return 0;
    }
}
