// Stand-in for the play-services SafeParcelReader under readable names; shares the reading of v80.
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ParcelReader {
    static int validateHeader(Parcel parcel) {
        return v80.J(parcel);
    }

    static int readHeader(Parcel parcel) {
        return v80.C(parcel);
    }

    static int fieldId(int header) {
        return v80.v(header);
    }

    static int readInt(Parcel parcel, int header) {
        return v80.E(parcel, header);
    }

    static boolean readBoolean(Parcel parcel, int header) {
        return v80.E(parcel, header) != 0;
    }

    static int[] readIntArray(Parcel parcel, int header) {
        int size = v80.fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = v80.fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    static void skipField(Parcel parcel, int header) {
        v80.I(parcel, header);
    }

    static void ensureAtEnd(Parcel parcel, int end) {
        v80.u(parcel, end);
    }

    static int readObjectHeader(Parcel parcel) {
        return validateHeader(parcel);
    }

    static int readHeaderEnd(Parcel parcel) {
        return validateHeader(parcel);
    }

    static int getFieldId(int header) {
        return fieldId(header);
    }

    static String readString(Parcel parcel, int header) {
        return v80.p(parcel, header);
    }

    static String createString(Parcel parcel, int header) {
        return v80.p(parcel, header);
    }

    static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = v80.fieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(position + size);
        return value;
    }

    static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }
}
