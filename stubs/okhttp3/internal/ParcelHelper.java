// Stand-in for the play-services-basement binder parcel helpers (nullable Parcelable with a 0/1 flag, interfaces as binders, booleans as ints).
package okhttp3.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelHelper {
    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    static void writeTypedObject(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    static void writeStrongInterface(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
