// Stand-in for the R8-renamed play-services SafeParcelReader: reads objects written as id/size-tagged fields.
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Malformed input throws IllegalStateException here, where the play-services reader throws its own
 * ParseException.
 */
public final class v80 {
    private static final int OBJECT_HEADER = 0x4f45;

    /** Reads a field header: the field id in the low 16 bits, the size in the high 16 bits or in the next int. */
    public static int C(Parcel parcel) {
        return parcel.readInt();
    }

    public static int v(int header) {
        return header & 0xffff;
    }

    static int fieldSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int J(Parcel parcel) {
        int header = C(parcel);
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (v(header) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * The size read here is ignored; the play-services reader throws unless the size is 4 (8 for
     * F).
     */
    public static int E(Parcel parcel, int header) {
        fieldSize(parcel, header);
        return parcel.readInt();
    }

    public static long F(Parcel parcel, int header) {
        fieldSize(parcel, header);
        return parcel.readLong();
    }

    public static String p(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T> ArrayList<T> t(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static void I(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + fieldSize(parcel, header));
    }

    public static void u(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
